package app.channel.utils;

import androidx.lifecycle.LiveData;

import m.a.j1;

/**
 * Cancels the previously launched job, if any, and launches a new one on every change.
 */
public final class JobRestartObserver implements q.s.g0 {
    /**
     * Slots shared with DebounceBlock; jobRef is shared between calls and is what links each
     * change to the one before it.
     */
    public final d.b0.c.y_2 jobRef;
    public final m.a.g0 coroutineScope;
    public final long delay;
    public final q.s.d0 mediator;
    public final LiveData source;

    public JobRestartObserver(d.b0.c.y_2 jobRef, m.a.g0 coroutineScope, long delay, q.s.d0 mediator, LiveData source) {
        this.jobRef = jobRef;
        this.coroutineScope = coroutineScope;
        this.delay = delay;
        this.mediator = mediator;
        this.source = source;
    }

    @Override
    public final void a(Object o) {
        d.b0.c.y_2 jobRef = this.jobRef;
        m.a.g0 coroutineScope = this.coroutineScope;
        long delay = this.delay;
        q.s.d0 mediator = this.mediator;
        LiveData source = this.source;
        // jobRef.f0 is null on the first change, so c.U is skipped. Later it holds the j1 stored
        // by the previous call.
        j1 value = (j1) jobRef.f0;
        if (value != null) {
            d.a.a.a.w0.m.n1.c.U(value, null, 1, null);
        }
        // The new j1 is written back into the shared jobRef, so the next change passes it to c.U.
        jobRef.f0 = d.a.a.a.w0.m.n1.c.u1(coroutineScope, null, 0, new DebounceBlock(delay, mediator, source, null), 3, null);
    }
}
