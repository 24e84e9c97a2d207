/*
 * Suspension state for NFTMintViewModel.loadCollections. It holds the model, the value it was last
 * resumed with and a label word. Every resume re-enters loadCollections with this object as the
 * continuation.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTMintViewModel", f = "NFTMintViewModel.kt", l = {189}, m = "loadCollections")
public final class LoadCollectionsContinuation extends ContinuationImpl {

    public LoadCollectionsContinuation(NFTMintViewModel model, Continuation<? super LoadCollectionsContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    public final NFTMintViewModel model;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Integer.MIN_VALUE is the sign bit alone, so OR-ing sets only that bit and keeps the low
        // bits. A label of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return NFTMintViewModel.loadCollections(this.model, null, this);

    }
}
