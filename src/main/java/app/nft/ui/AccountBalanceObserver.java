/*
 * Reacts to a combined NFT id and account value by picking a chain for the records load. It uses
 * the account's chain, or Chain.DEFAULT when there is no account or the account has no chain. The
 * id, chain, view model and mediator then go to a RecordsAutoLoadCoroutine whose invokeSuspend is
 * handed on together with the view model.
 */
package app.nft.ui;

import java.math.BigInteger;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel;

import app.chain.Chain;
import app.channel.utils.AccountPagePair;

public final class AccountBalanceObserver implements Observer {
    public final NFTTabRecordsViewModel viewModel;
    public final MediatorLiveData liveData;

    public AccountBalanceObserver(NFTTabRecordsViewModel nFTTabRecordsViewModel, MediatorLiveData mediatorLiveData) {
        this.viewModel = nFTTabRecordsViewModel;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTTabRecordsViewModel viewModel = this.viewModel;
        MediatorLiveData liveData = this.liveData;
        // The value must be an AccountPagePair holding the NFT id first and the account second;
        // any other type fails the cast.
        AccountPagePair pair = (AccountPagePair) obj;
        BigInteger nftId = (BigInteger) pair.first;
        Account account = (Account) pair.second;
        Chain chain;
        // A null account and an account without a chain both end up with Chain.DEFAULT, so the job
        // is never built with a null chain.
        if (account == null) {
            chain = null;
        } else {
            chain = account.getChain();
        }
        if (chain == null) {
            chain = Chain.DEFAULT;
        }
        // Loads the records in the view model scope
        RecordsAutoLoadCoroutine job = new RecordsAutoLoadCoroutine(liveData, viewModel, chain, nftId);
        // The lambda ignores its scope argument and only forwards the continuation to the job
        // created above.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, (scope, continuation) -> job.invokeSuspend(continuation), 3, null);
    }
}
