package app.channel.utils;

import androidx.lifecycle.LiveData;

public final class PriceCombiner implements q.s.g0 {
    public final LiveData first;
    public final LiveData second;

    public final q.s.d0 mediator;

    public PriceCombiner(LiveData first, LiveData second, q.s.d0 mediator) {
        this.first = first;
        this.second = second;
        this.mediator = mediator;
    }

    @Override
    public final void a(Object o) {
        LiveData first = this.first;
        LiveData second = this.second;
        q.s.f0 mediator = this.mediator;
        Object firstValue = first.d();
        // Passes to mediator.l only once first.d() and second.d() are both non-null. The changed
        // value takes the last slot: first, second, changed.
        if (firstValue != null) {
            Object secondValue = second.d();
            if (secondValue != null) {
                mediator.l(new ListTriple<>(firstValue, secondValue, o));
            }
        }
    }
}
