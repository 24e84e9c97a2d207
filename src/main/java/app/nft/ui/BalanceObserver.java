package app.nft.ui;

import java.math.BigInteger;

import androidx.lifecycle.Observer;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.ResultSuccess;
import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

/**
 * Pairs the view model's current page with the unwrapped success value and hands the pair to
 * mediator.
 */
public final class BalanceObserver implements Observer {
    public final /* synthetic */ NFTTabRecordsViewModel viewModel;
    public final /* synthetic */ q.s.d0 mediator;

    public /* synthetic */ BalanceObserver(NFTTabRecordsViewModel nFTTabRecordsViewModel, q.s.d0 mediator) {
        this.viewModel = nFTTabRecordsViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTTabRecordsViewModel viewModel = this.viewModel;
        q.s.f0 target = this.mediator;
        // Only a ResultSuccess is expected here; any other result type throws ClassCastException.
        ResultSuccess accountDummy = (ResultSuccess) obj;
        BigInteger page = viewModel.page.d();
        // If page.d() gives null, this change is dropped and mediator receives nothing for it.
        if (page != null) {
            Object data = AmountFormatter.unwrap(accountDummy);
            target.l(new AccountPagePair<>(page, data));
        }
    }
}
