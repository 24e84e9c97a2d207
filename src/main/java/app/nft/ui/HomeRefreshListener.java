/*
 * Load-more listener for the collection home list. Each time the refresh layout asks for more
 * items, it builds a BaseNFTListLoadMore job for the fragment's view model and passes it to u1
 * with C of that view model.
 */
package app.nft.ui;

import java.util.Objects;

public final /* synthetic */ class HomeRefreshListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
        public final  /* synthetic */ NftCollectionFragment2 owner;

        public HomeRefreshListener(NftCollectionFragment2 NftCollectionFragment) {
            this.owner = NftCollectionFragment;
        }

        @Override
        public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout fVar) {
            NftCollectionFragment2 nftCollectionFragment = this.owner;
            NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
            d.b0.c.l.e(nftCollectionFragment, "this$0");
            d.b0.c.l.e(fVar, "it");
            CollectionHomeViewModel viewModel = nftCollectionFragment.getViewModel();
            // Throws NullPointerException before the job is built if getViewModel returns null.
            Objects.requireNonNull(viewModel);
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new BaseNFTListLoadMore(viewModel), 3, null);
        }
    }
