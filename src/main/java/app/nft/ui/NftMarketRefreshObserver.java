/*
 * Observer of market list results for NftCollectionFragment2. Each Result2 first ends any running
 * refresh and load-more on vRefresh, then stateListRender renders it. Both fields must be set
 * before a result arrives; a null one ends in an exception instead of rendering.
 */
package app.nft.ui;

import app.channel.utils.result.Result2;
import app.ui.LoadStateBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import d.b0.c.l;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class NftMarketRefreshObserver implements androidx.lifecycle.Observer<Object> {
    public final NftCollectionFragment2 owner;

    public NftMarketRefreshObserver(NftCollectionFragment2 nftCollection2Fragment) {
        this.owner = nftCollection2Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NftCollectionFragment2 this$0 = this.owner;
        Result2 it = 
            (Result2) obj;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        l.e(this$0, "this$0");
        SmartRefreshLayout smartRefreshLayout = this$0.vRefresh;
        if (smartRefreshLayout != null) {
            // Both refresh and load-more are finished on every result, whichever gesture started
            // the request, so neither indicator is left running.
            smartRefreshLayout.finishRefresh();
            SmartRefreshLayout smartRefreshLayout2 = this$0.vRefresh;
            if (smartRefreshLayout2 != null) {
                smartRefreshLayout2.finishLoadMore();
                LoadStateBinder<L2NFTMarketWrapperWithAccount> loadStateBinder = this$0.stateListRender;
                if (loadStateBinder != null) {
                    l.d(it, "result");
                    loadStateBinder.render(it);
                } else {
                    l.l("stateListRender");
                    throw null;
                }
            } else {
                l.l("vRefresh");
                throw null;
            }
        } else {
            l.l("vRefresh");
            throw null;
        }
    }
}
