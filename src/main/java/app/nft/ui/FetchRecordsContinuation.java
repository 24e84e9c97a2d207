/*
 * Holds the suspension state for the view model's fetchRecords call. It keeps the value delivered
 * on resumption and a state label. On resumption it calls fetchRecords again, passing itself, so
 * that function can continue from the saved label instead of starting over.
 */
package app.nft.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel", f = "NFTTabRecordsViewModel.kt", l = {376}, m = "fetchRecords")
public final class FetchRecordsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NFTTabRecordsViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets fetchRecords tell a resumption from a fresh call; the
        // two other arguments are passed as null on this path.
        this.label |= IntCompanionObject.MIN_VALUE;
        return NFTTabRecordsViewModel.fetchRecords(this.viewModel, null, null, this);
    }

    public FetchRecordsContinuation(NFTTabRecordsViewModel nFTTabRecordsViewModel, Continuation<? super FetchRecordsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = nFTTabRecordsViewModel;
    }
}
