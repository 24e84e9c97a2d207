/*
 * Wraps each BigInteger it observes in a Result2.Success and sets it on the mediator, so the
 * mediator's subscribers see every amount change as a success value.
 */
package app.transfer.ui;

import java.math.BigInteger;

import app.channel.utils.result.Result2;

public final class AmountObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;

    public AmountObserver(androidx.lifecycle.MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        androidx.lifecycle.MutableLiveData mediator = this.mediator;
        BigInteger mData = (BigInteger) obj;
        d.b0.c.l.e(mediator, "$this_apply");
        mediator.setValue(new Result2.Success<>(mData));
    }
}
