package app.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.chain.Chain;
import app.util.bits.TransactionSigner;
import app.util.bits.TxSigner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.meltanor.walletv3.database.Account;

/**
 * Stores and selects accounts. Methods that take a Continuation are Kotlin suspend functions seen
 * from Java, and their Object return is the result or the suspension marker.
 */
public interface AccountRepository {
    LiveData<Account> observeAccount();

    Object getCurrentAccount(Continuation<? super Account> continuation);

    LiveData<List<Account>> observeAccounts(long chainId);

    Object getAccounts(long chainId, Continuation<? super List<Account>> continuation);

    Object createAccount(Account account, String password, String name, Continuation<? super Account> continuation);

    Object removeAccount(Account account, Continuation<? super Unit> continuation);

    Object saveAccount(Account account, Continuation<? super Unit> continuation);

    Object resetAccount(Account account, Continuation<? super Unit> continuation);

    Object updateLayer(Account account, long layer, Continuation<? super Unit> continuation);

    Object updateBalance(Account account, long balance, Continuation<? super Unit> continuation);

    Object updateMode(Account account, long mode, Continuation<? super Unit> continuation);

    LiveData<Chain> observeChain();

    Object getChain(Continuation<? super Chain> continuation);

    Object updateChain(Account account, long chainId, Continuation<? super Unit> continuation);

    Object refreshAccount(Account account, Continuation<? super Unit> continuation);

    /**
     * This method and openWallet return directly without suspending, so they run wholly on the
     * caller's thread.
     */
    TxSigner findAccountStore(String email);

    TransactionSigner openWallet(String walletPassword);
}
