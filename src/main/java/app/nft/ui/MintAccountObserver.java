/*
 * On each account change, sets the shared d0 to Result2.Loading and then launches MintProfileJob
 * on the view model's scope. The job receives that same d0, the view model and the new Account.
 */
package app.nft.ui;

import app.channel.utils.result.Result2;

import d.b0.c.l;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

import app.livedata.d0;
import app.livedata.g0;

public final class MintAccountObserver implements g0 {
    public final d0 liveData;

    public final NFTMintViewModel viewModel;

    public MintAccountObserver(d0 liveData, NFTMintViewModel nFTMintViewModel) {
        this.liveData = liveData;
        this.viewModel = nFTMintViewModel;
    }

    @Override
    public final void a(Object obj) {
        d0 this_apply = this.liveData;
        NFTMintViewModel this$0 = this.viewModel;
        Account it = (Account) obj;
        l.e(this_apply, "$this_apply");
        l.e(this$0, "this$0");
        // Loading is set before the job is launched, so it comes ahead of anything the job writes
        // to this d0.
        this_apply.l(Result2.Loading.INSTANCE);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(this$0), null, 0, new MintProfileJob(this_apply, this$0, it, null), 3, null);
    }
}
