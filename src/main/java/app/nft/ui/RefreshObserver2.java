/*
 * Observer that reloads the list of a BaseNftListViewModel by starting ListRefreshBlock on every
 * change.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

public final class RefreshObserver2 implements Observer<Object> {
    public final BaseNftListViewModel owner;

    public RefreshObserver2(BaseNftListViewModel baseNftListViewModel) {
        this.owner = baseNftListViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is never read, so any emission, even null, triggers the same refresh.
        BaseNftListViewModel owner = this.owner;
        // reloads the list in the view model's scope
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(owner), null, 0, new ListRefreshBlock(owner), 3, null);
    }
}
