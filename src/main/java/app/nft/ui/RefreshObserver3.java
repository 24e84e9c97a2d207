/*
 * Observes list results for the gallery market screen. Each new Result2 ends both the
 * pull-to-refresh and the load-more animations on vRefresh, then renders the result through the
 * fragment's LoadStateBinder.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import app.ui.LoadStateBinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;

public final class RefreshObserver3 implements Observer<Object> {
    public final /* synthetic */ NFTGalleryMarketFragment fragment;

    public /* synthetic */ RefreshObserver3(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTGalleryMarketFragment fragment = this.fragment;
        Result2 result = (Result2) obj;
        SmartRefreshLayout vRefresh = fragment.vRefresh;
        // vRefresh and stateListRender must be assigned before the first result arrives, or this
        // throws the uninitialized-property exception.
        if (vRefresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
            throw null;
        }
        // Both finish calls run for every result, because the observer cannot tell whether a
        // refresh or a load-more produced it.
        vRefresh.finishRefresh();
        SmartRefreshLayout vRefresh2 = fragment.vRefresh;
        if (vRefresh2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
            throw null;
        }
        vRefresh2.finishLoadMore();
        LoadStateBinder<L2NFTMarketWrapperWithAccount> stateListRender = fragment.stateListRender;
        if (stateListRender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateListRender");
            throw null;
        }
        // Rendering comes after both animations are stopped, so the list state is applied once the
        // indicators are told to end.
        stateListRender.render(result);
    }
}
