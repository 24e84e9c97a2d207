/*
 * Holds the suspended state of NFTCollectListViewModel's fetch, namely the value it was resumed
 * with and an int label, and on resume calls back into fetch, passing itself as the continuation.
 */
package app.nft.ui;

import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Kotlin's DebugMetadata records the source class, file, method name and suspension points of
 * fetch for coroutine stack traces.
 */
@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTCollectListViewModel", f = "NFTCollectListViewModel.kt", l = {242, 252,
        262, 272}, m = "fetch")
public final class FetchContinuation extends ContinuationImpl {
    public final NFTCollectListViewModel model;
    public Object result;
    public int label;

    public FetchContinuation(NFTCollectListViewModel nFTCollectListViewModel, Continuation<? super FetchContinuation> continuation) {
        super((Continuation) continuation);
        this.model = nFTCollectListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the lower bits of label keep their value when fetch is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        // Only the continuation argument carries data here; the other three are null and zero.
        return NFTCollectListViewModel.access$fetch(this.model, null, 0, 0, this);
    }
}
