/*
 * Takes a transaction hash string, shows the gallery market fragment's success popup, then passes
 * the hash to trackTx on the fragment's view model.
 */
package app.nft.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TxHashConfirmAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final NFTGalleryMarketFragment fragment;

    public TxHashConfirmAction(NFTGalleryMarketFragment nftGalleryMarketFragment) {
        super(1);
        this.fragment = nftGalleryMarketFragment;
    }

    @Override
    public final Unit invoke(String str) {
        this.fragment.showSuccessPopup();
        this.fragment.getViewModel().trackTx(str);
        return Unit.INSTANCE;
    }
}
