/*
 * Pull-to-refresh handler for the NFT list fragment; each pull only forwards to refresh(true) on
 * the fragment's view model.
 */
package app.asset.home;

public final class ListRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final AssetL2NFTFragment fragment;

    public ListRefreshListener(AssetL2NFTFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        fragment.getViewModel().refresh(true);
    }
}
