package app.repository;

import androidx.lifecycle.LiveData;

import org.meltanor.walletv3.app.data.AppSyncConf;
import org.meltanor.walletv3.app.data.GasTracker;
import org.meltanor.walletv3.app.data.TransFee;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.channel.utils.Resource;

/**
 * Fee, gas and sync-config lookups by chain id.
 */
public interface CommonRepository {
   Object getGasTracker(long chainId, Continuation<? super Resource<GasTracker>> $completion);

   Object getSyncConf(long chainId, Continuation<? super Resource<AppSyncConf>> $completion);

   Object getTransFee(long chainId, String symbol, Continuation<? super Resource<TransFee>> $completion);

   /**
    * Unlike the other observe methods, this one takes no chain id and no interval.
    */
   LiveData<Resource<TransFee>> observeDefaultFee(CoroutineScope scope);

   LiveData<Resource<GasTracker>> observeGasTracker(long chainId, CoroutineScope scope, int interval);

   LiveData<Resource<TransFee>> observeTransFee(long chainId, CoroutineScope scope, int interval);
}
