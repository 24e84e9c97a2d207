/*
 * Passes each observed Result2 to the mediator unchanged, null included, so the mediator mirrors
 * its source; because it uses setValue, it must run on the main thread.
 */
package app.transfer.ui;

import app.channel.utils.result.Result2;

public final class PostResultObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;

    public PostResultObserver(androidx.lifecycle.MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MutableLiveData mediator = this.mediator;
        Result2 result = (Result2) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        mediator.setValue(result);
    }
}
