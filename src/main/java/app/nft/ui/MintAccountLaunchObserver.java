/*
 * Account observer for the mint screen. Each new Account first sets the mediator to Loading, then
 * builds a MintFeeTokensJob that receives the mediator, the view model and that account.
 */
package app.nft.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

public final class MintAccountLaunchObserver implements Observer {
    public final MediatorLiveData liveData;
    public final NFTMintViewModel viewModel;

    public MintAccountLaunchObserver(MediatorLiveData mediatorLiveData, NFTMintViewModel nFTMintViewModel) {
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
        // Loading is published before the job is built, so observers see a loading state on every
        // account emission, even one repeating the previous account.
        mediatorLiveData.setValue(Result2.Loading.INSTANCE);
        // The account is passed as received, without a null check, so a null emission reaches the
        // job unchanged.
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTMintViewModel), null, 0, new MintFeeTokensJob(mediatorLiveData, nFTMintViewModel, account, null), 3, null);
    }
}
