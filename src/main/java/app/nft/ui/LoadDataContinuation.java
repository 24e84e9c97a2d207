/*
 * Coroutine frame for BaseNftListViewModel.loadData. Its metadata lists two suspension points. On
 * resume it stores the result and re-enters the function through access$loadData.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.BaseNFTListViewModel", f = "BaseNFTListViewModel.kt", l = {81, 83}, m = "loadData")
public final class LoadDataContinuation extends ContinuationImpl {
    // L$0 to L$3 keep up to four locals of loadData across suspension.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final BaseNftListViewModel this$0;

    public LoadDataContinuation(BaseNftListViewModel baseNftListViewModel, Continuation<? super LoadDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = baseNftListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags the frame as resumed, so it is reused.
        this.label |= Integer.MIN_VALUE;
        return BaseNftListViewModel.access$loadData(this.this$0, null, this);
    }
}
