package app.nft.ui;

import java.math.BigInteger;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.account.AbstractAccountLoadState;
import app.ui.liquidity.AmountFormatter;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2;

public final class GlobalIdObserver implements q.s.g0 {
    public final q.s.d0 result;
    public final NFTDetailViewModel2 viewModel;

    public GlobalIdObserver(NFTDetailViewModel2 viewModel, q.s.d0 result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public final void a(Object obj) {
        NFTDetailViewModel2 viewModel = this.viewModel;
        q.s.f0 result = this.result;
        BigInteger globalId = (BigInteger) obj;
        AbstractAccountLoadState<Account> state = viewModel.wrappedAccount.d();
        // If the account state has never been set, the id is dropped rather than emitted. A set
        // state without loaded data still emits, with a null account.
        if (state != null) {
            Object account = AmountFormatter.loadedDataOrNull(state);
            result.l(new AccountPagePair<>(globalId, account));
        }
    }
}
