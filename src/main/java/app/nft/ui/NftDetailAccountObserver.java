/*
 * Receives (block number, account) pairs for the NFT detail view model, such as those
 * NftDetailIdObserver builds. For each pair it unpacks both values and calls d.a.a.a.w0.m.n1.c.u1
 * with three things: the view model's scope from q.k.b.f.C, m.a.q0.b, and a block that runs
 * NftDetailPageLoader with the view model, the account, the number and the mediator.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import app.channel.utils.AccountPagePair;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2;

public final class NftDetailAccountObserver implements Observer {
    public final NFTDetailViewModel2 viewModel;
    /**
     * The mediator is passed through to NftDetailPageLoader with each pair.
     */
    public final MediatorLiveData this_apply;

    @Override
    public final void onChanged(Object response) {
        NFTDetailViewModel2 nFTDetailViewModel2 = this.viewModel;
        MediatorLiveData this_apply2 = this.this_apply;
        AccountPagePair accountPagePair = (AccountPagePair) response;
        Intrinsics.checkNotNullParameter(nFTDetailViewModel2, "this$0");
        Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
        // first must hold a BigInteger and second an Account; a pair built in the other order
        // fails these casts with ClassCastException.
        BigInteger bigInteger = (BigInteger) accountPagePair.first;
        Account account = (Account) accountPagePair.second;
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTDetailViewModel2), m.a.q0.b, 0, (scope, continuation) -> new NftDetailPageLoader(nFTDetailViewModel2, account, bigInteger, this_apply2).invokeSuspend(continuation), 2, null);
    }

    public NftDetailAccountObserver(NFTDetailViewModel2 nFTDetailViewModel2, MediatorLiveData liveData) {
        this.viewModel = nFTDetailViewModel2;
        this.this_apply = liveData;
    }
}
