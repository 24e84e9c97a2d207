/*
 * Pull-to-refresh handler for the collections screen that asks the fragment's view model to
 * refresh; the RefreshLayout argument is not used.
 */
package app.nft.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {
    public final MyCollectionsFragment owner;

    public RefreshListener(MyCollectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        MyCollectionsFragment owner = this.owner;
        owner.getViewModel().refresh();
    }
}
