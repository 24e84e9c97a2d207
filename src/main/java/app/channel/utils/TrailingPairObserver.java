package app.channel.utils;

import androidx.lifecycle.LiveData;

public final class TrailingPairObserver implements q.s.g0 {
    public final LiveData first;
    public final q.s.d0 mediator;

    public TrailingPairObserver(LiveData first, q.s.d0 mediator) {
        this.first = first;
        this.mediator = mediator;
    }

    @Override
    public final void a(Object o) {
        LiveData first = this.first;
        q.s.f0 mediator = this.mediator;
        Object firstValue = first.d();
        // Nothing reaches mediator.l while first.d() returns null. The changed value always
        // becomes the pair's second element.
        if (firstValue != null) {
            mediator.l(new AccountPagePair<>(firstValue, o));
        }
    }
}
