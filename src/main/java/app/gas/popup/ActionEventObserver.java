/*
 * Copies the data of each Result2.Success into the target MediatorLiveData with setValue; any
 * other Result2 outcome is ignored and leaves the target's value as it was.
 */
package app.gas.popup;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import d.b0.c.l;

public final class ActionEventObserver implements Observer {
    public final androidx.lifecycle.MediatorLiveData target;

    public ActionEventObserver(androidx.lifecycle.MediatorLiveData target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        androidx.lifecycle.MutableLiveData liveData = this.target;
        Result2 result = (Result2) it;
        l.e(liveData, "$this_apply");
        if (result instanceof Result2.Success) {
            liveData.setValue(((Result2.Success) result).data);
        }
    }
}
