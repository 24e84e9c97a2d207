/*
 * Observer that ignores the emitted value. When accountLiveData.d() returns an account, it sets
 * collectionsSource to Result2.Loading and hands an NFTMintCollectionLoader for that account to
 * d.a.a.a.w0.m.n1.c.u1.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

public final class MintStartObserver implements Observer {
    public final NFTMintViewModel viewModel;

    public MintStartObserver(NFTMintViewModel nFTMintViewModel) {
        this.viewModel = nFTMintViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTMintViewModel nFTMintViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(nFTMintViewModel, "this$0");
        Account account = nFTMintViewModel.accountLiveData.d();
        // With no account, nothing happens and collectionsSource keeps its previous value.
        if (account != null) {
            // Loading is published before the loader is started, so observers see it before any
            // later result.
            nFTMintViewModel.collectionsSource.l(Result2.Loading.INSTANCE);
            d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTMintViewModel), null, 0, new NFTMintCollectionLoader(nFTMintViewModel, account, null), 3, null);
        }
    }
}
