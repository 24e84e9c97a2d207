/*
 * Observer that casts each incoming value to Result2 and passes it unchanged to the l method of
 * the d0 given at construction. It does nothing else with the value.
 */
package app.nft.ui;

import app.channel.utils.result.Result2;
import d.b0.c.l;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class LiveDataValueForwarder2 implements g0 {
    public final d0 liveData;

    public LiveDataValueForwarder2(d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void a(Object obj) {
                        f0 this_apply = this.liveData;
                        Result2 it = (Result2) obj;
                        l.e(this_apply, "$this_apply");
                        this_apply.l(it);
    }
}
