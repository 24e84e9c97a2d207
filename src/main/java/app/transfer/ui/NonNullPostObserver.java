/*
 * Wraps each non-null GasPriceBundle in a Result2.Success and sets it on the mediator. Null values
 * are dropped, so the mediator keeps its last value instead of receiving null.
 */
package app.transfer.ui;

import app.token.GasPriceBundle;
import app.channel.utils.result.Result2;

public final class NonNullPostObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;

    public NonNullPostObserver(androidx.lifecycle.MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MutableLiveData mediator = this.mediator;
        GasPriceBundle mData = (GasPriceBundle) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        if (mData != null) {
            mediator.setValue(new Result2.Success<>(mData));
        }
    }
}
