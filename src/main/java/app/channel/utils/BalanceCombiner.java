package app.channel.utils;

import androidx.lifecycle.LiveData;

public final class BalanceCombiner implements q.s.g0 {
    public final LiveData first;
    public final LiveData third;

    public final q.s.d0 mediator;

    public BalanceCombiner(LiveData first, LiveData third, q.s.d0 mediator) {
        this.first = first;
        this.third = third;
        this.mediator = mediator;
    }

    @Override
    public final void a(Object o) {
        LiveData first = this.first;
        LiveData third = this.third;
        q.s.f0 mediator = this.mediator;
        Object firstValue = first.d();
        // Passes to mediator.l only when first.d() and third.d() are both non-null. The changed
        // value fills the middle slot: first, changed, third.
        if (firstValue != null) {
            Object thirdValue = third.d();
            if (thirdValue != null) {
                mediator.l(new ListTriple<>(firstValue, o, thirdValue));
            }
        }
    }
}
