/*
 * Republishes every Result2 it observes, unchanged, into the target live data, so the target
 * mirrors its source. Any non-null value that is not a Result2 fails the cast.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

public final class ForwardObserver implements Observer {
    public final MediatorLiveData target;

    public ForwardObserver(final MediatorLiveData target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        final MutableLiveData target = this.target;
        final Result2 result = (Result2) o;
        d.b0.c.l.e(target, "$this_apply");
        target.setValue(result);
    }
}
