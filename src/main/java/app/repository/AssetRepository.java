/*
 * Declares account balance operations as Kotlin suspend functions, which Java sees as taking a
 * Continuation and returning Object. Alongside them are observe methods that return LiveData bound
 * to a caller's CoroutineScope and an interval. Every result except calculateAmount's is wrapped
 * in Result2.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.channel.utils.result.Result;
import app.channel.utils.result.Result2;
import app.token.TokenConverter;

public interface AssetRepository {
   /**
    * An address's layer-2 balance of one token. Errors are reported through Result, not Result2
    * as in the other methods.
    */
   Object calculateAmount(String apiVersion, long chainId, String address, long tokenId, Continuation<? super Result<BigDecimal>> $completion);

   Object getAccountState(Continuation<? super Result2<LayerBalance>> $completion);

   LiveData<Result2<LayerBalance>> observeAccountState(CoroutineScope scope, int interval);

   LiveData<Result2<LayerBalance>> observeSyncState(CoroutineScope scope, int interval);

   Object refreshAccountState(Continuation<? super Result2<LayerBalance>> $completion);

   /**
    * Both account fetches take a TokenConverter and yield a Balance.
    */
   Object getRemoteAccounts(TokenConverter converter, Continuation<? super Result2<Balance>> $completion);

   Object syncAccounts(TokenConverter converter, Continuation<? super Result2<Balance>> $completion);
}
