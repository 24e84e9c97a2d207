/*
 * Suspension state for NFTMintViewModel.loadFeeTokens. It keeps the model, the resumed value and a
 * label word, and hands itself back to loadFeeTokens on each resume.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTMintViewModel", f = "NFTMintViewModel.kt", l = {207}, m = "loadFeeTokens")
public final class LoadFeeTokensContinuation extends ContinuationImpl {

    public LoadFeeTokensContinuation(NFTMintViewModel model, Continuation<? super LoadFeeTokensContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    public final NFTMintViewModel model;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit. For example, a label of 2 becomes
        // 0x80000002, and the lower bits are left as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return NFTMintViewModel.loadFeeTokens(this.model, null, this);

    }
}
