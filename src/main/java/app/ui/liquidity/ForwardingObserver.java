/*
 * Republishes every Result2 it observes, of any state, unchanged on the captured MediatorLiveData.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingObserver implements Observer {
    public final MediatorLiveData arg$0;

    public ForwardingObserver(MediatorLiveData mediatorLiveData) {
        this.arg$0 = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.arg$0;
        // The cast accepts null and any Result2 subtype. A value of another type would fail here
        // with a ClassCastException.
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        mutableLiveData.setValue(result2);
    }
}
