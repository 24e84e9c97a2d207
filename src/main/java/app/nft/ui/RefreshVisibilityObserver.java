package app.nft.ui;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshVisibilityObserver implements q.s.g0 {
    public final MyCollectionsFragment owner;

    public RefreshVisibilityObserver(MyCollectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {
        MyCollectionsFragment owner = this.owner;
        Boolean value = (Boolean) obj;
        SmartRefreshLayout smartRefreshLayout = owner.vRefresh;
        // The observed flag is passed negated. A null Boolean would throw on unboxing.
        smartRefreshLayout.y(!value);
    }
}
