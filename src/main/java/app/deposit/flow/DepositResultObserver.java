package app.deposit.flow;

import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel;

import app.main.wallet.data.gas.GasCalculationData;
import app.main.wallet.model.result.Result;

/**
 * Forwards computed gas data only while gasFeeSource has no value, so a fee chosen there is never
 * overwritten by a later calculation.
 */
public final class DepositResultObserver implements q.s.g0 {
    public final DepositViewModel viewModel;
    public final q.s.d0 liveData;

    @Override
    public final void a(Object o) {
        DepositViewModel viewModel = this.viewModel;
        q.s.f0 liveData = this.liveData;
        GasCalculationData value = (GasCalculationData) o;
        if (viewModel.gasFeeSource.d() == null) {
            liveData.l(new Result.Success<>(value));
        }
    }

    public DepositResultObserver(DepositViewModel viewModel, q.s.d0 liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }
}
