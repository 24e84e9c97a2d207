package app.channel.utils;

import androidx.lifecycle.LiveData;

public final class FeeCombiner implements q.s.g0 {
    public final LiveData second;
    public final LiveData third;

    public final q.s.d0 mediator;

    public FeeCombiner(LiveData second, LiveData third, q.s.d0 mediator) {
        this.second = second;
        this.third = third;
        this.mediator = mediator;
    }

    @Override
    public final void a(Object o) {
        LiveData second = this.second;
        LiveData third = this.third;
        q.s.f0 mediator = this.mediator;
        Object secondValue = second.d();
        // Passes to mediator.l only when second.d() and third.d() are both non-null. The changed
        // value takes the first slot: changed, second, third.
        if (secondValue != null) {
            Object thirdValue = third.d();
            if (thirdValue != null) {
                mediator.l(new ListTriple<>(o, secondValue, thirdValue));
            }
        }
    }
}
