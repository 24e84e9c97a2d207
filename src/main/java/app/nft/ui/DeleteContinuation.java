/*
 * Holds the suspended state of the fragment's delete coroutine: one saved local, the last result
 * and a step label. When resumed, it re-enters deleteCollection with itself.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTCollectionEditFragment", f = "NFTCollectionEditFragment.kt", l = {252, 260}, m = "delete")
public final class DeleteContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final NFTCollectionEditFragment this$0;

    public DeleteContinuation(NFTCollectionEditFragment editCollectionFragment, Continuation<? super DeleteContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = editCollectionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the saved step in the low bits while marking that this
        // object is coming back in to resume.
        this.label |= Integer.MIN_VALUE;
        return NFTCollectionEditFragment.deleteCollection(this.this$0, this);
    }
}
