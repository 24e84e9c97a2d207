package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.channel.utils.result.Result2;

/**
 * Forwards every Result2 unchanged to the target, failures included.
 */
public final class ValueForwardObserver implements Observer {
    public final MediatorLiveData $this_deferredLiveDataOf;

    public ValueForwardObserver(MediatorLiveData d0Var) {
        this.$this_deferredLiveDataOf = d0Var;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        this.$this_deferredLiveDataOf.setValue((Result2) obj);
    }
}
