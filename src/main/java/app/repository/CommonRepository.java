/*
 * Chain-scoped gas, fee and sync configuration lookups, each a suspend function yielding Result2,
 * with LiveData variants tied to a caller's CoroutineScope.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import org.meltanor.walletv3.app.data.AppSyncConf;
import org.meltanor.walletv3.app.data.GasTracker;
import org.meltanor.walletv3.app.data.TransFee;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.channel.utils.result.Result2;

public interface CommonRepository {
   Object getGasTracker(long chainId, Continuation<? super Result2<GasTracker>> $completion);

   Object getSyncConf(long chainId, Continuation<? super Result2<AppSyncConf>> $completion);

   /**
    * The only lookup here that also takes an address.
    */
   Object getTransFee(long chainId, String address, Continuation<? super Result2<TransFee>> $completion);

   /**
    * Unlike the other observe methods, this one takes no chain id and no interval.
    */
   LiveData<Result2<TransFee>> observeDefaultFee(CoroutineScope scope);

   LiveData<Result2<GasTracker>> observeGasTracker(long chainId, CoroutineScope scope, int interval);

   LiveData<Result2<TransFee>> observeTransFee(long chainId, CoroutineScope scope, int interval);
}
