/*
 * Observer that turns each BigInteger it receives into Result2.Success and sets that on the
 * MediatorLiveData passed in, replacing whatever the mediator held before.
 */
package app.deposit.flow;

import java.math.BigInteger;

import app.channel.utils.result.Result2;

public final class BigIntegerForwarder implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData liveData;

    @Override
    public final void onChanged(Object o) {
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        // A value that is not a BigInteger fails this cast with ClassCastException.
        BigInteger amount = (BigInteger) o;
        liveData.setValue(new Result2.Success<>(amount));
    }

    public BigIntegerForwarder(androidx.lifecycle.MediatorLiveData liveData) {
        this.liveData = liveData;
    }
}
