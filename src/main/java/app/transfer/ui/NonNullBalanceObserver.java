/*
 * Wraps each GasPriceBundle in a Result2.Success and sets it on the mediator, but only if the
 * bundle is non-null and the view model has no gas fee stored yet.
 */
package app.transfer.ui;

import app.token.GasPriceBundle;
import app.channel.utils.result.Result2;

import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class NonNullBalanceObserver implements androidx.lifecycle.Observer {
    public final androidx.lifecycle.MediatorLiveData mediator;
    public final TransferL1ViewModel viewModel;

    public NonNullBalanceObserver(TransferL1ViewModel transferL1ViewModel, androidx.lifecycle.MediatorLiveData mediator) {
        this.viewModel = transferL1ViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        TransferL1ViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData mediator = this.mediator;
        GasPriceBundle mData = (GasPriceBundle) obj;
        d.b0.c.l.e(viewModel, "this$0");
        d.b0.c.l.e(mediator, "$this_apply");
        // Once getGasFeeMutable holds a value, later bundles are ignored, so a stored fee is not
        // replaced by this path; a null bundle is always dropped.
        if (mData != null && (GasPriceBundle) viewModel.getGasFeeMutable().getValue() == null) {
            mediator.setValue(new Result2.Success<>(mData));
        }
    }
}
