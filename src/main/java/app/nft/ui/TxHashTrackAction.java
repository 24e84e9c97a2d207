package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a returned transaction hash: shows success, then has the view model track that hash.
 */
public final class TxHashTrackAction extends Lambda implements Function1 {
    public final NftGalleryMarketFragment fragment;

    public TxHashTrackAction(NftGalleryMarketFragment nftGalleryMarketFragment) {
        super(1);
        this.fragment = nftGalleryMarketFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Success runs before tracking, so it shows even if trackTx fails.
        NftGalleryMarketFragment.success(this.fragment);
        this.fragment.getViewModel().trackTx(str);
        return Unit.INSTANCE;
    }
}
