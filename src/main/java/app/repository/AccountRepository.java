/*
 * Declares account and chain operations, mostly in Kotlin suspend form: each takes a Continuation
 * and returns Object, which carries either the result or the suspension marker. Two methods return
 * LiveData for observing, and findAccountStore and openWallet are plain synchronous calls. The
 * default methods only forward under other names, so an implementation needs to supply just the
 * abstract ones. Operations that change state, such as remove, save, select, token and favorite
 * edits, complete with Unit.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.chain.Chain;
import app.util.bits.MeltaNorSigner;
import app.util.bits.TxSigner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.meltanor.walletv3.database.Account;

public interface AccountRepository {
    LiveData<Account> observeAccount();

    /**
     * observeAccount, under the name that the NFT detail's view model reads.
     */
    default LiveData<Account> accountLiveData() {
        return observeAccount();
    }

    /**
     * currentAccount, getSelectedAccount and getAccount below all forward here unchanged, so
     * overriding this changes all four.
     */
    Object getCurrentAccount(Continuation<? super Account> continuation);

    default Object currentAccount(Continuation<? super Account> continuation) { return getCurrentAccount(continuation); }

    default Object getSelectedAccount(Continuation<? super Account> continuation) { return getCurrentAccount(continuation); }

    default Object getAccount(Continuation<? super Account> continuation) { return getCurrentAccount(continuation); }

    /**
     * Gives a live stream of the accounts for one chain id, while getAccounts delivers the same
     * kind of list once through its continuation.
     */
    LiveData<List<Account>> observeAccounts(long chainId);

    Object getAccounts(long chainId, Continuation<? super List<Account>> continuation);

    /**
     * The same account under a new name and password: its secrets are encrypted again with the new
     * password, and the stored row is replaced.
     */
    Object createAccount(Account account, String name, String password, Continuation<? super Account> continuation);

    Object removeAccount(Account account, Continuation<? super Unit> continuation);

    Object saveAccount(Account account, Continuation<? super Unit> continuation);

    Object resetAccount(Account account, Continuation<? super Unit> continuation);

    Object selectAccount(Account account, Continuation<? super Unit> continuation);

    /**
     * The token and favorite methods pair up as add and remove for one account and a token id
     * each.
     */
    Object addToken(Account account, long tokenId, Continuation<? super Unit> continuation);

    Object removeToken(Account account, long tokenId, Continuation<? super Unit> continuation);

    Object addFavorite(Account account, long tokenId, Continuation<? super Unit> continuation);

    Object removeFavorite(Account account, long tokenId, Continuation<? super Unit> continuation);

    LiveData<Chain> observeChain();

    Object getChain(Continuation<? super Chain> continuation);

    Object updateChain(Account account, long chainId, Continuation<? super Unit> continuation);

    Object refreshAccount(Account account, Continuation<? super Unit> continuation);

    TxSigner findAccountStore(String email);

    MeltaNorSigner openWallet(String privateKey);
}
