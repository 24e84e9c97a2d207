/*
 * Plays the same role as the delete continuation, but for the save path. Eleven slots, L$0 to
 * L$10, keep the edit coroutine's locals across suspension, and invokeSuspend feeds the resumed
 * result back into saveCollection.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTCollectionEditFragment", f = "NFTCollectionEditFragment.kt", l = {315, 326, 346, 410}, m = "edit")
public final class EditContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$10;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object result;
    public int label;
    public final NFTCollectionEditFragment this$0;

    public EditContinuation(NFTCollectionEditFragment editCollectionFragment, Continuation<? super EditContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = editCollectionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry, and the saved step stays in the low bits for saveCollection
        // to continue from.
        this.label |= Integer.MIN_VALUE;
        return NFTCollectionEditFragment.saveCollection(this.this$0, this);
    }
}
