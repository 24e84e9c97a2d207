package app.nft.ui;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

/**
 * Passes each change, cast to Result2, on to mediator; any other value type throws
 * ClassCastException.
 */
public final class ValueObserver implements Observer {
    public final /* synthetic */ q.s.d0 mediator;

    public /* synthetic */ ValueObserver(q.s.d0 mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        q.s.f0 target = this.mediator;
        target.l((Result2) obj);
    }
}
