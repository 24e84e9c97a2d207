/*
 * Pull-to-refresh listener for NftCollectionFragment2. Each refresh gesture calls refresh() on the
 * fragment's view model; the RefreshLayout argument is only passed to l.e.
 */
package app.nft.ui;

import d.b0.c.l;

public final class RefreshListener7 implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final NftCollectionFragment2 owner;

    public RefreshListener7(NftCollectionFragment2 nftCollection2Fragment) {
        this.owner = nftCollection2Fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout fVar) {
        NftCollectionFragment2 this$0 = this.owner;
        l.e(this$0, "this$0");
        l.e(fVar, "it");
        this$0.getViewModel().refresh();
    }
}
