/*
 * Relays each Result2 its source emits into a MediatorLiveData with setValue, unchanged, so it has
 * to run on the main thread.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class RefreshObserver implements Observer<Object> {
    public final MediatorLiveData liveData;

    public RefreshObserver(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        this.liveData.setValue((Result2) obj);
    }
}
