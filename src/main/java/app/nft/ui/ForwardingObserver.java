package app.nft.ui;

import app.channel.utils.result.Result2;

public final class ForwardingObserver implements q.s.g0 {
    public final q.s.d0 liveData;

    @Override
    public final void a(Object obj) {
        // Each value is cast to Result2; any other type throws ClassCastException.
        this.liveData.l((Result2) obj);
    }

    public ForwardingObserver(q.s.d0 liveData) {
        this.liveData = liveData;
    }
}
