/*
 * Turns each successful result into an AccountPagePair of the view model's selected token id and
 * the result's data, and pushes that pair into the mediator.
 */
package app.nft.ui;

import java.math.BigInteger;

import androidx.lifecycle.Observer;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result;
import androidx.lifecycle.MediatorLiveData;

import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

public final class BalanceObserver implements Observer {
    public final /* synthetic */ NFTTabRecordsViewModel viewModel;
    public final /* synthetic */ MediatorLiveData mediator;

    public /* synthetic */ BalanceObserver(NFTTabRecordsViewModel nFTTabRecordsViewModel, MediatorLiveData mediator) {
        this.viewModel = nFTTabRecordsViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTTabRecordsViewModel viewModel = this.viewModel;
        MediatorLiveData target = this.mediator;
        // Every emitted value must be a Result.ResultSuccess, because any other Result type throws
        // ClassCastException at this cast.
        Result.ResultSuccess accountDummy = (Result.ResultSuccess) obj;
        BigInteger page = viewModel.getSelectedTokenId().getValue();
        // With no token id selected yet, the update is dropped and the mediator keeps its previous
        // value.
        if (page != null) {
            target.setValue(new AccountPagePair<>(page, accountDummy.data));
        }
    }
}
