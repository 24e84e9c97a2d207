/*
 * Forwards each observed Result2 unchanged into the captured MediatorLiveData, casting it first so
 * that a value of another type fails here.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

public final class ValueObserver implements Observer {
    public final /* synthetic */ androidx.lifecycle.MediatorLiveData mediator;

    public /* synthetic */ ValueObserver(androidx.lifecycle.MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        this.mediator.setValue((Result2) obj);
    }
}
