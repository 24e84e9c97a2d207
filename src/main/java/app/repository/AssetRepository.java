package app.repository;

import androidx.lifecycle.LiveData;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.channel.utils.Resource;
import app.channel.utils.result.Result;
import app.token.TokenConverter;

/**
 * State and balances for the current account. Unlike the token repositories, these methods take no
 * chain id.
 */
public interface AssetRepository {
   /**
    * Errors are reported through Result, not Resource as in the other methods.
    */
   Object calculateAmount(String fromValue, long fromTokenId, String toValue, long toTokenId, Continuation<? super Result<? extends BigDecimal>> $completion);

   Object getAccountState(Continuation<? super Resource<AccountState>> $completion);

   LiveData<Resource<AccountState>> observeAccountState(CoroutineScope scope, int interval);

   LiveData<Resource<AccountState>> observeSyncState(CoroutineScope scope, int interval);

   Object refreshAccountState(Continuation<? super Resource<AccountState>> $completion);

   /**
    * Both methods build the returned Balance using the TokenConverter supplied by the caller.
    */
   Object getRemoteAccounts(TokenConverter converter, Continuation<? super Resource<? extends Balance>> $completion);

   Object syncAccounts(TokenConverter converter, Continuation<? super Resource<? extends Balance>> $completion);
}
