package app.ui.loadlist;

/**
 * Keeps the suspended state of CommonLoadListViewModel.loadData. The L$ fields hold values across
 * the suspension, and label records the resume point. q stores the resumed result, sets the top
 * bit of label, and calls loadData$suspendImpl again with a null argument and this object.
 */
@d.z.j.a.e(c = "org.meltanor.walletv3.views.base.CommonLoadListViewModel", f = "CommonLoadListViewModel.kt", l = {74}, m = "loadData")
public final class CommonLoadContinuation extends d.z.j.a.c {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final CommonLoadListViewModel viewModel;

    public CommonLoadContinuation(CommonLoadListViewModel commonLoadListViewModel, d.z.d_2 dVar) {
        super(dVar);
        this.viewModel = commonLoadListViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is 0x80000000, so the OR sets only the top bit and keeps the low bits:
        // a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return CommonLoadListViewModel.loadData$suspendImpl(this.viewModel, null, this);
    }
}
