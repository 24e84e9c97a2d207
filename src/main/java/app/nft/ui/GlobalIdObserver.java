/*
 * Combines each emitted global id with the account currently held by the detail view model and
 * publishes the pair on the shared MediatorLiveData, so the account must already be loaded when
 * the id arrives.
 */
package app.nft.ui;

import java.math.BigInteger;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2;

public final class GlobalIdObserver implements Observer {
    public final MediatorLiveData result;
    public final NFTDetailViewModel2 viewModel;

    public GlobalIdObserver(NFTDetailViewModel2 viewModel, MediatorLiveData result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTDetailViewModel2 viewModel = this.viewModel;
        BigInteger globalId = (BigInteger) obj;
        Result.ResultSuccess<Account> state = viewModel.getWrappedAccount().getValue();
        // With no wrapped account value yet, the id is dropped and result keeps its previous
        // value.
        if (state != null) {
            this.result.setValue(new AccountPagePair<>(globalId, state.data));
        }
    }
}
