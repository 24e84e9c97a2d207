/*
 * Keeps the resume state for a TokenL1AssetViewModel.buildRecords call: q records the value it is
 * given, sets label's high bit, and calls buildRecords again with the view model, two nulls and
 * this object.
 */
package app.pages.records;

import org.meltanor.walletv3.pages.records.TokenL1AssetViewModel;

@d.z.j.a.e(c = "org.meltanor.walletv3.pages.records.TokenL1AssetViewModel", f = "TokenL1AssetViewModel.kt", l = {100}, m = "getTransViewItems")
public final class TransRecordsContinuation extends d.z.j.a.c {
    // The OR with 0x80000000 in q sets bit 31, so label reads as negative afterward while its
    // other bits are kept.
    public int label;
    public Object result;
    public Object spilledValue1;
    public Object spilledValue2;
    public Object spilledValue3;
    public final TokenL1AssetViewModel viewModel;

    public TransRecordsContinuation(TokenL1AssetViewModel viewModel, d.z.d_2<? super TransRecordsContinuation> completion) {
        super((d.z.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return TokenL1AssetViewModel.buildRecords(this.viewModel, null, null, this);
    }
}
