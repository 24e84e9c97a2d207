/*
 * Observer that copies every value it sees into the wrapped MediatorLiveData after casting it to
 * Result2; a value of any other type throws ClassCastException.
 */
package app.nft.ui;

import app.channel.utils.result.Result2;

public final class ForwardingObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData liveData;

    @Override
    public final void onChanged(Object obj) {
        // setValue must run on the main thread.
        this.liveData.setValue((Result2) obj);
    }

    public ForwardingObserver(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }
}
