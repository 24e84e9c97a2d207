package app.nft.ui;

import java.util.Objects;

/**
 * Applies a chosen collection filter. It replaces the view model's query, then calls refresh, so
 * the list reloads with the new filter.
 */
public final class FilterSelectHandler extends d.b0.c.m_2 implements d.b0.b.l {
        public final /* synthetic */ NFTCollectionHomeFragment fragment;

        public FilterSelectHandler(NFTCollectionHomeFragment nftCollectionFragment) {
            super(1);
            this.fragment = nftCollectionFragment;
        }

        @Override // d.b0.b.l
        public Object f(Object nFTByCollectionFilter) {
            NFTByCollectionFilter nFTByCollectionFilter2 = (NFTByCollectionFilter) nFTByCollectionFilter;
            d.b0.c.l.e(nFTByCollectionFilter2, "filter");
            NFTCollectionHomeFragment nftCollectionFragment = this.fragment;
            NFTCollectionHomeFragment.Companion companion = NFTCollectionHomeFragment.Companion;
            CollectionHomeViewModel viewModel = nftCollectionFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            d.b0.c.l.e(nFTByCollectionFilter2, "filter");
            viewModel.query = nFTByCollectionFilter2;
            viewModel.refresh();
            return d.v_2.a;
        }
    }
