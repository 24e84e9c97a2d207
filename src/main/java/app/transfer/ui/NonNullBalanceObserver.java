package app.transfer.ui;

import app.data.gas.GasFee;
import app.util.result.Result2;

import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

/**
 * Posts a gas fee only while none has been stored in gasFeeMutable yet, so a stored fee is not
 * overwritten.
 */
public final class NonNullBalanceObserver implements q.s.g0 {
    public final q.s.d0 mediator;
    public final TransferL1ViewModel viewModel;

    public NonNullBalanceObserver(TransferL1ViewModel transferL1ViewModel, q.s.d0 mediator) {
        this.viewModel = transferL1ViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void a(Object obj) {
        TransferL1ViewModel viewModel = this.viewModel;
        q.s.f0 mediator = this.mediator;
        GasFee mData = (GasFee) obj;
        d.b0.c.l.e(viewModel, "this$0");
        d.b0.c.l.e(mediator, "$this_apply");
        if (mData != null && (GasFee) viewModel.gasFeeMutable.d() == null) {
            mediator.l(new Result2.Success<>(mData));
        }
    }
}
