package app.nft.ui;

import java.util.Objects;

/**
 * Starts a BaseNFTListLoadMore job on the home view model each time the refresh layout fires this
 * listener.
 */
public final /* synthetic */ class HomeRefreshListener implements r.h.a.b.c.e.e {
        public final  /* synthetic */ NFTCollectionHomeFragment owner;

        public HomeRefreshListener(NFTCollectionHomeFragment NftCollectionFragment) {
            this.owner = NftCollectionFragment;
        }

        @Override // r.h.a.b.c.e.e
        public final void a(r.h.a.b.c.b.f fVar) {
            NFTCollectionHomeFragment nftCollectionFragment = this.owner;
            NFTCollectionHomeFragment.Companion companion = NFTCollectionHomeFragment.Companion;
            d.b0.c.l.e(nftCollectionFragment, "this$0");
            d.b0.c.l.e(fVar, "it");
            CollectionHomeViewModel viewModel = nftCollectionFragment.getViewModel();
            // A null view model throws here, before any job starts.
            Objects.requireNonNull(viewModel);
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, new BaseNFTListLoadMore(viewModel, null), 3, null);
        }
    }
