/*
 * Combines a pair into a nullable LiquidityPosition on a MediatorLiveData. The pair's first is a
 * Resource.Result2 of LiquidityMeta, and its second is another AccountPagePair holding two
 * BigDecimals.
 */
package app.ui.liquidity;

import java.math.BigDecimal;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.AccountPagePair;
import app.channel.utils.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class PoolPairObserver implements Observer {
    public final MediatorLiveData arg$0;

    public PoolPairObserver(MediatorLiveData mediatorLiveData) {
        this.arg$0 = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.arg$0;
        AccountPagePair accountPagePair = (AccountPagePair) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        Resource.Result2 result2 = (Resource.Result2) accountPagePair.first;
        // A missing pool is published as null: any non-Success result, or a Success whose
        // LiquidityMeta has a null lpMeta, clears the value. Otherwise the meta and the two
        // decimals, first then second, build the position.
        if (!(result2 instanceof Resource.Result2.Success) || ((LiquidityMeta) ((Resource.Result2.Success) result2).data).lpMeta == null) {
            mutableLiveData.setValue(null);
        } else {
            mutableLiveData.setValue(new LiquidityPosition((LiquidityMeta) ((Resource.Result2.Success) accountPagePair.first).data, (BigDecimal) ((AccountPagePair) accountPagePair.second).first, (BigDecimal) ((AccountPagePair) accountPagePair.second).second));
        }
    }
}
