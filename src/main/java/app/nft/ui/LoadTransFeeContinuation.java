/*
 * Coroutine frame for NFTMintViewModel.loadTransFee, which has a single suspension point. It has
 * no L$ slots, so no locals survive suspension. On resume it stores the result, flags the frame
 * and re-enters through access$loadTransFee.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTMintViewModel", f = "NFTMintViewModel.kt", l = {217}, m = "loadTransFee")
public final class LoadTransFeeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NFTMintViewModel this$0;

    public LoadTransFeeContinuation(NFTMintViewModel nFTMintViewModel, Continuation<? super LoadTransFeeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = nFTMintViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the frame as resumed, so it is reused.
        this.label |= Integer.MIN_VALUE;
        return NFTMintViewModel.access$loadTransFee(this.this$0, null, this);
    }
}
