package app.channel.utils;

import androidx.lifecycle.LiveData;

public final class LeadingPairObserver implements q.s.g0 {
    public final LiveData second;
    public final q.s.d0 mediator;

    public LeadingPairObserver(LiveData second, q.s.d0 mediator) {
        this.second = second;
        this.mediator = mediator;
    }

    @Override
    public final void a(Object o) {
        LiveData second = this.second;
        q.s.f0 mediator = this.mediator;
        Object secondValue = second.d();
        // Nothing goes to mediator.l while second.d() returns null. The changed value leads the
        // pair, and second's value trails.
        if (secondValue != null) {
            mediator.l(new AccountPagePair<>(o, secondValue));
        }
    }
}
