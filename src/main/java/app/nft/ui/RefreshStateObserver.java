/*
 * Observes a Boolean refreshing flag and ends the pull-to-refresh animation on the fragment's
 * SmartRefreshLayout whenever the flag is false. True values are ignored.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshStateObserver implements Observer {
    public final NftCollectListFragment owner;

    public RefreshStateObserver(NftCollectListFragment nftCollectListFragment) {
        this.owner = nftCollectListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NftCollectListFragment nftCollectListFragment = this.owner;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(nftCollectListFragment, "this$0");
        // Unboxing throws NullPointerException if a null Boolean is emitted.
        if (!bool.booleanValue()) {
            SmartRefreshLayout smartRefreshLayout = nftCollectListFragment.refreshLayout;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
                throw null;
            }
        }
    }
}
