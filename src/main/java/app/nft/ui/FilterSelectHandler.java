/*
 * Applies a filter picked by the user to the collection home list. invoke stores the filter as the
 * view model's query and then refreshes, so the reload already sees the new filter.
 */
package app.nft.ui;

import java.util.Objects;

public final class FilterSelectHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<NFTByCollectionFilter, kotlin.Unit> {
        public final /* synthetic */ NftCollectionFragment2 fragment;

        public FilterSelectHandler(NftCollectionFragment2 nftCollectionFragment) {
            super(1);
            this.fragment = nftCollectionFragment;
        }

        @Override
        public kotlin.Unit invoke(NFTByCollectionFilter nFTByCollectionFilter2) {
            d.b0.c.l.e(nFTByCollectionFilter2, "filter");
            NftCollectionFragment2 nftCollectionFragment = this.fragment;
            NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
            CollectionHomeViewModel viewModel = nftCollectionFragment.getViewModel();
            // Throws NullPointerException if getViewModel returns null, before the query is
            // touched.
            Objects.requireNonNull(viewModel);
            d.b0.c.l.e(nFTByCollectionFilter2, "filter");
            viewModel.setQuery(nFTByCollectionFilter2);
            // This must follow setQuery, since refreshing first would reload with the old filter.
            viewModel.refresh();
            return kotlin.Unit.INSTANCE;
        }
    }
