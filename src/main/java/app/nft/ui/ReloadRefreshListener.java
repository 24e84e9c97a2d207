/*
 * Pull-to-refresh handler for the my-NFT screen that builds a LoadAccountCoroutine for the
 * fragment and passes it to u1 with the view lifecycle's scope.
 */
package app.nft.ui;

public final class ReloadRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final NftMyFragment owner;

    public ReloadRefreshListener(NftMyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        NftMyFragment owner = this.owner;
        // getViewLifecycleOwner throws IllegalStateException if the view is gone when the refresh
        // fires.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = owner.getViewLifecycleOwner();
        d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new LoadAccountCoroutine(owner), 3, null);
    }
}
