/*
 * Pull-to-refresh listener that forwards each gesture to the NFT transfer view model;
 * NftLoadStateObserver stops the indicator by calling finishRefresh on the next load state.
 */
package app.transfer.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class NftRefreshListener implements OnRefreshListener {
    public final TransferNftL2Fragment owner;

    public NftRefreshListener(TransferNftL2Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        TransferNftL2Fragment owner = this.owner;
        owner.getViewModel().refresh();
    }
}
