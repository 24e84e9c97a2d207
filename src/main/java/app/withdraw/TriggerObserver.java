/*
 * Copies every Result2 it observes into the target MediatorLiveData as is, so loading, failure and
 * success all reach observers of the target.
 */
package app.withdraw;

import app.channel.utils.result.Result2;

public final class TriggerObserver implements androidx.lifecycle.Observer<Object> {
    public final androidx.lifecycle.MediatorLiveData target;

    public TriggerObserver(androidx.lifecycle.MediatorLiveData mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        this.target.setValue(result);
    }
}
