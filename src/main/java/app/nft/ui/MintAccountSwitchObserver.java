/*
 * Account observer for the mint screen's collections. Every emitted Account resets the mediator to
 * Loading and then builds a MintCollectionsJob holding the mediator, the view model and the
 * account.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

public final class MintAccountSwitchObserver implements Observer {
    public final MediatorLiveData liveData;
    public final NFTMintViewModel viewModel;

    public MintAccountSwitchObserver(MediatorLiveData mediatorLiveData, NFTMintViewModel nFTMintViewModel) {
        this.liveData = mediatorLiveData;
        this.viewModel = nFTMintViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MediatorLiveData mediatorLiveData = this.liveData;
        NFTMintViewModel nFTMintViewModel = this.viewModel;
        Account account = (Account) obj;
        Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(nFTMintViewModel, "this$0");
        // Loading is published first, so any result shown for an earlier account is replaced at
        // once when the account changes.
        mediatorLiveData.setValue(Result2.Loading.INSTANCE);
        // The cast above is the only check on the account, so a null account is forwarded to the
        // job as is.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTMintViewModel), null, 0, new MintCollectionsJob(mediatorLiveData, nFTMintViewModel, account, null), 3, null);
    }
}
