package app.ui.loadlist;

/**
 * Keeps the suspended state of BaseAccountBasedLoadListViewModel.loadData. The L$ fields carry
 * values across the suspension, and label records where to resume. q stores the resumed result,
 * sets the top bit of label, and calls loadData$suspendImpl again with a null argument and this
 * object.
 */
@d.z.j.a.e(c = "org.meltanor.walletv3.views.base.BaseAccountBasedLoadListViewModel", f = "BaseAccountBasedLoadListViewModel.kt", l = {73}, m = "loadData")
public final class LoadDataContinuation extends d.z.j.a.c {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Object result;
    public final BaseAccountBasedLoadListViewModel viewModel;

    public LoadDataContinuation(BaseAccountBasedLoadListViewModel accountLoadListViewModel, d.z.d_2 dVar) {
        super(dVar);
        this.viewModel = accountLoadListViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only bit 31: a label of 0 becomes -2147483648, and a
        // label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return BaseAccountBasedLoadListViewModel.loadData$suspendImpl(this.viewModel, null, this);
    }
}
