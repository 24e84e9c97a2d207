/*
 * Holds the suspension state for the gallery fragment's loadData call: the resumed value, a state
 * label and two spilled-value fields. invokeSuspend records the value, marks the label as a
 * resumption and calls loadData again with itself, so the call continues from its saved state.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTGalleryMarketFragment", f = "NFTGalleryMarketFragment.kt", l = {226, 228, 239}, m = "getFilterPopupHelper")
public final class GalleryFilterPopupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object spilledFirst;
    public Object spilledSecond;
    public final NFTGalleryMarketFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks this entry as a resumption rather than a new call to
        // loadData.
        this.label |= IntCompanionObject.MIN_VALUE;
        return NFTGalleryMarketFragment.loadData(this.fragment, this);
    }

    public GalleryFilterPopupContinuation(NFTGalleryMarketFragment nFTGalleryMarketFragment, Continuation<? super GalleryFilterPopupContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = nFTGalleryMarketFragment;
    }
}
