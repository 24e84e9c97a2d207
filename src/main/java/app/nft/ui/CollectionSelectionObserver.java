package app.nft.ui;

import java.math.BigInteger;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result;
import app.ui.liquidity.AmountFormatter;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

public final class CollectionSelectionObserver implements q.s.g0 {
    public final NFTTabRecordsViewModel viewModel;
    public final q.s.d0 result;

    @Override
    public final void a(Object obj) {
        BigInteger globalId = (BigInteger) obj;
        Result<Account> accountResult = this.viewModel.accountData.d();
        // Nothing is emitted while accountData is empty; each new globalId is then paired with the
        // account from the current result.
        if (accountResult != null) {
            Object account = AmountFormatter.getOrNull(accountResult);
            this.result.l(new AccountPagePair<>(globalId, account));
        }
    }

    public CollectionSelectionObserver(NFTTabRecordsViewModel nFTTabRecordsViewModel, q.s.d0 liveData) {
        this.viewModel = nFTTabRecordsViewModel;
        this.result = liveData;
    }
}
