package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Cancels the previously launched job, if any, and launches a new one on every change.
 */
public final class JobRestartObserver implements Observer {
    /**
     * Slots shared with LiveDataDebounceCoroutine; jobRef is shared between calls and is what links each
     * change to the one before it.
     */
    public final Ref.ObjectRef jobRef;
    public final CoroutineScope coroutineScope;
    public final long delay;
    public final MediatorLiveData mediator;
    public final LiveData source;

    public JobRestartObserver(Ref.ObjectRef jobRef, CoroutineScope coroutineScope, long delay, MediatorLiveData mediator, LiveData source) {
        this.jobRef = jobRef;
        this.coroutineScope = coroutineScope;
        this.delay = delay;
        this.mediator = mediator;
        this.source = source;
    }

    @Override
    public final void onChanged(Object o) {
        Ref.ObjectRef jobRef = this.jobRef;
        CoroutineScope coroutineScope = this.coroutineScope;
        long delay = this.delay;
        MediatorLiveData mediator = this.mediator;
        LiveData source = this.source;
        // jobRef.element is null on the first change, so c.U is skipped. Later it holds the Job stored
        // by the previous call.
        Job value = (Job) jobRef.element;
        if (value != null) {
            d.a.a.a.w0.m.n1.c.U(value, null, 1, null);
        }
        // The new Job is written back into the shared jobRef, so the next change passes it to c.U.
        jobRef.element = d.a.a.a.w0.m.n1.c.u1(coroutineScope, null, 0, (scope, continuation) -> new LiveDataDebounceCoroutine(delay, mediator, source).run(continuation), 3, null);
    }
}
