/*
 * Continuation that holds the suspended state of TokenL2AssetViewModel's mergeRecords call and
 * re-enters that call when it is resumed.
 */
package app.pages.records;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;

@DebugMetadata(
        c = "org.meltanor.walletv3.pages.records.TokenL2AssetViewModel",
        f = "TokenL2AssetViewModel.kt",
        l = {245},
        m = "hookInsertCachedDepositRecords"
)
public final class HookInsertContinuation extends ContinuationImpl {

    public Object result;

    public boolean isLp;

    public Object lastResult;

    public int label;

    public final TokenL2AssetViewModel model;

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.lastResult = $result;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // continuation as being resumed, so the callee continues from its saved label instead of
        // treating the call as a fresh one.
        this.label |= Integer.MIN_VALUE;
        return TokenL2AssetViewModel.mergeRecords(this.model, null, null, null, false, (Continuation) this);
    }

    public HookInsertContinuation(TokenL2AssetViewModel model, Continuation<? super HookInsertContinuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }
}
