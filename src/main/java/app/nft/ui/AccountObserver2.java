/*
 * Reacts to each change of the selected Account by resolving its chain. When there is no account,
 * or the account has no chain, it falls back to Chain.DEFAULT. It then builds an AutoFeeTokensJob
 * from the mediator, the view model and that chain, and hands it to u1 along with a value taken
 * from the view model.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import app.chain.Chain;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

public final class AccountObserver2 implements Observer {
    public final /* synthetic */ NFTTabRecordsViewModel viewModel;
    public final /* synthetic */ androidx.lifecycle.MediatorLiveData mediator;

    public /* synthetic */ AccountObserver2(NFTTabRecordsViewModel nFTTabRecordsViewModel, androidx.lifecycle.MediatorLiveData mediator) {
        this.viewModel = nFTTabRecordsViewModel;
        this.mediator = mediator;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTTabRecordsViewModel viewModel = this.viewModel;
        androidx.lifecycle.MediatorLiveData mediator = this.mediator;
        // The observed value is cast straight to Account, and a null value is kept so that it can
        // fall back to the default chain.
        Account account = (Account) obj;
        Chain chain;
        if (account == null) {
            chain = null;
        } else {
            chain = account.getChain();
        }
        // Fall back to the default chain when no account is selected
        if (chain == null) {
            chain = Chain.DEFAULT;
        }
        // A new job is built on every change, so each account switch carries its own chain.
        AutoFeeTokensJob job = new AutoFeeTokensJob(mediator, viewModel, chain);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, (scope, continuation) -> job.invoke(continuation), 3, null);
    }
}
