/*
 * Load-more listener for the my-collections list: each load-more gesture calls loadMore on the
 * fragment's view model.
 */
package app.nft.ui;

import java.util.Objects;

import org.meltanor.walletv3.pages.nft.MyCollectionsViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener2 implements OnLoadMoreListener {
    public final MyCollectionsFragment fragment;

    public RefreshListener2(MyCollectionsFragment myCollectionsFragment) {
        this.fragment = myCollectionsFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        MyCollectionsFragment myCollectionsFragment = this.fragment;
        int i2 = MyCollectionsFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(myCollectionsFragment, "this$0");
        // This fails fast on a null fragment or layout. The layout is not otherwise used here, so
        // this listener does not itself finish the load-more indicator.
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        MyCollectionsViewModel viewModel = myCollectionsFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        viewModel.loadMore();
    }
}
