/*
 * Observer that wraps an incoming GasPriceBundle in Result2.Success and sets it on the given
 * MediatorLiveData, but only while the DepositViewModel's gas fee source holds no value.
 */
package app.deposit.flow;

import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

import app.token.GasPriceBundle;
import app.channel.utils.result.Result2;

public final class DepositResultObserver implements androidx.lifecycle.Observer {
    public final DepositViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData liveData;

    @Override
    public final void onChanged(Object o) {
        DepositViewModel viewModel = this.viewModel;
        androidx.lifecycle.MediatorLiveData liveData = this.liveData;
        GasPriceBundle value = (GasPriceBundle) o;
        // Example: a bundle arriving with no fee source set puts Success(bundle) on liveData;
        // after the fee source is set, a new bundle leaves liveData unchanged.
        if (viewModel.getGasFeeSource().getValue() == null) {
            liveData.setValue(new Result2.Success<>(value));
        }
    }

    public DepositResultObserver(DepositViewModel viewModel, androidx.lifecycle.MediatorLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }
}
