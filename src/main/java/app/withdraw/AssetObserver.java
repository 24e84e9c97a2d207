package app.withdraw;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import app.repository.LayerBalance;

import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;

/**
 * Hands the layer-2 balances on to the view model's asset state when they load; a loading or
 * failed result keeps the last balances.
 */
public final class AssetObserver implements Observer<Result2<LayerBalance>> {
    /**
     * Held here; onChanged uses only the mediator.
     */
    public final WithdrawViewModel viewModel;
    public final MediatorLiveData<LayerBalance> mediator;

    public AssetObserver(WithdrawViewModel viewModel, MediatorLiveData<LayerBalance> mediator) {
        this.viewModel = viewModel;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Result2<LayerBalance> result) {
        // setValue must run on the main thread, where LiveData delivers onChanged. Any other
        // result leaves the mediator unchanged.
        if (result instanceof Result2.Success) {
            mediator.setValue(((Result2.Success<LayerBalance>) result).data);
        }
    }
}
