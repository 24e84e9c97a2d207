/*
 * Applies a market filter chosen in the gallery: the filter becomes the view model's paging
 * parameters, and then the list is refreshed. The order matters, because refresh runs with
 * whatever parameters are set at that moment.
 */
package app.nft.ui;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel;

public final class GalleryFilterLambda extends Lambda<Unit> implements Function1<NFTMarketFilter, Unit> {
    public final NFTGalleryMarketFragment fragment;

    @Override
    public Unit invoke(NFTMarketFilter nFTMarketFilter) {
        // A null filter throws here, before the view model is touched.
        Intrinsics.checkNotNullParameter(nFTMarketFilter, "filter");
        NFTGalleryMarketFragment nFTGalleryMarketFragment = this.fragment;
        int i = NFTGalleryMarketFragment.DEFAULT_FLAG;
        NFTGalleryMarketViewModel viewModel = nFTGalleryMarketFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(nFTMarketFilter, "filter");
        // Must come before refresh, or the reload would still use the previous filter.
        viewModel.setPagingParams(nFTMarketFilter);
        viewModel.refresh();
        return Unit.INSTANCE;
    }

    public GalleryFilterLambda(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        super(1);
        this.fragment = nFTGalleryMarketFragment;
    }
}
