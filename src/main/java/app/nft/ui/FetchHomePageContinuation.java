/*
 * Coroutine frame for NFTRecommendViewModel.fetchPageData. On resume it stores the result, flags
 * the frame and re-enters the function through access$fetchPageData2.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTRecommendViewModel", f = "NFTRecommendViewModel.kt", l = {179}, m = "fetchPageData")
public final class FetchHomePageContinuation extends ContinuationImpl {
    // L$0 and L$1 keep the function's locals across its one suspension point.
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final NFTRecommendViewModel this$0;

    public FetchHomePageContinuation(NFTRecommendViewModel nFTRecommendViewModel, Continuation<? super FetchHomePageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = nFTRecommendViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, so the re-entered function
        // reuses it.
        this.label |= Integer.MIN_VALUE;
        return NFTRecommendViewModel.access$fetchPageData2(this.this$0, null, this);
    }
}
