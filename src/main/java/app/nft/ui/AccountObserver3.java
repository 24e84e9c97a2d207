/*
 * Reacts to each Account it observes. After null checks on its captured target and model, it sends
 * Result.Loading.INSTANCE to target.l. It then builds a MintTransFeeJob from target, model and the
 * new account and passes it to u1 together with C(model).
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import app.channel.utils.result.Result;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTMintViewModel;

public final class AccountObserver3 implements Observer {
    public final q.s.d0 target;
    public final NFTMintViewModel model;

    public AccountObserver3(q.s.d0 target, NFTMintViewModel model) {
        this.target = target;
        this.model = model;
    }

    @Override
    public final void onChanged(Object it) {
        q.s.d0 target = this.target;
        NFTMintViewModel model = this.model;
        Account account = (Account) it;
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        Intrinsics.checkNotNullParameter(model, "this$0");
        // Loading is sent before the job is built and handed on, so target receives it ahead of
        // anything the job does.
        target.l(Result.Loading.INSTANCE);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), null, 0, new MintTransFeeJob(target, model, account, null), 3, null);
    }
}
