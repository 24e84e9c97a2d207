package app.asset.home;

import androidx.lifecycle.Observer;

import app.channel.utils.Resource;

/**
 * Passes each emitted value on to target unchanged.
 */
public final class LiveDataForwardObserver implements Observer {
    public final q.s.d0 target;

    public LiveDataForwardObserver(q.s.d0 target) {
        super();
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        q.s.f0 liveData = target;
        // A value that is not a Resource throws ClassCastException here.
        Resource resource = (Resource) it;
        liveData.l(resource);
    }
}
