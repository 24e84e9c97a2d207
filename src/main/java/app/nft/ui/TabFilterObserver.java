/*
 * Observer that takes each Result2 from a source and sets it on the captured mediator LiveData
 * without change, so the mediator mirrors that source.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;

public final class TabFilterObserver implements Observer<Object> {
    public final MediatorLiveData liveData;

    public TabFilterObserver(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.liveData;
        // A value that is not a Result2 throws ClassCastException. A null value is set on the
        // mediator as null.
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        mutableLiveData.setValue(result2);
    }
}
