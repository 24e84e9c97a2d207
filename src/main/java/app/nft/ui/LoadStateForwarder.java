/*
 * Observer that relays each emitted Result2, unchanged, to the held liveData object by calling its
 * l method. It keeps no state beyond that reference.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStateForwarder implements Observer {
    public final q.s.d0 liveData;

    public LoadStateForwarder(q.s.d0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        q.s.f0 liveData = this.liveData;
        Result2 result2 = (Result2) obj;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        liveData.l(result2);
    }
}
