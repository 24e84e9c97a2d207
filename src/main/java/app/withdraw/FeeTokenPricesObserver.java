package app.withdraw;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

import java.util.List;

import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel;

/**
 * Hands the fee tokens' prices on to the view model when they load; a loading or failed result
 * keeps the last prices.
 */
public final class FeeTokenPricesObserver implements Observer<Result2<List<TokenWithPrice>>> {
    /**
     * Held here; onChanged uses only the mediator.
     */
    public final WithdrawViewModel viewModel;
    public final MediatorLiveData<List<TokenWithPrice>> mediator;

    public FeeTokenPricesObserver(WithdrawViewModel viewModel, MediatorLiveData<List<TokenWithPrice>> mediator) {
        this.viewModel = viewModel;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Result2<List<TokenWithPrice>> result) {
        // Only a success reaches the mediator. A later failure never clears prices already shown,
        // and setValue needs the main thread.
        if (result instanceof Result2.Success) {
            mediator.setValue(((Result2.Success<List<TokenWithPrice>>) result).data);
        }
    }
}
