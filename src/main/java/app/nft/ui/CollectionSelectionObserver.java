/*
 * Combines each new BigInteger id with the account currently held by the view model's account
 * state, and publishes the pair as an AccountPagePair into the given MediatorLiveData.
 */
package app.nft.ui;

import java.math.BigInteger;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

public final class CollectionSelectionObserver implements Observer<BigInteger> {
    public final NFTTabRecordsViewModel viewModel;
    public final MediatorLiveData result;

    @Override
    public final void onChanged(BigInteger obj) {
        BigInteger globalId = (BigInteger) obj;
        Result.ResultSuccess<Account> accountResult = this.viewModel.getAccountState().getValue();
        // Ids that arrive before the account state holds a value are dropped, not queued. The pair
        // uses the account present at that moment, and a later account change does not re-emit
        // from here.
        if (accountResult != null) {
            this.result.setValue(new AccountPagePair<>(globalId, accountResult.data));
        }
    }

    public CollectionSelectionObserver(NFTTabRecordsViewModel nFTTabRecordsViewModel, MediatorLiveData liveData) {
        this.viewModel = nFTTabRecordsViewModel;
        this.result = liveData;
    }
}
