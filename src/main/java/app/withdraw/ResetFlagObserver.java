/*
 * Sets the target flag to false whenever a TransferL2Meta arrives, whatever it contains.
 */
package app.withdraw;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.transfer.ui.TransferL2Meta;

public final class ResetFlagObserver implements Observer<Object> {
    public final MediatorLiveData<Boolean> target;

    public ResetFlagObserver(MediatorLiveData<Boolean> mutableLiveData) {
        this.target = mutableLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast only checks the type; a value of another type throws ClassCastException before
        // the flag changes.
        TransferL2Meta meta = (TransferL2Meta) obj;
        this.target.setValue(Boolean.FALSE);
    }
}
