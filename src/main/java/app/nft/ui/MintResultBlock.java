/*
 * Coroutine block run on a successful mint-page result. It resets the NFTMintFragment form when
 * the account changed, stores the new account on the fragment, and starts a RenderPageContinuation
 * with the page data and fragment. Every invoke goes through create, which builds a fresh copy
 * holding the same fragment and result.
 */
package app.nft.ui;

import androidx.lifecycle.LifecycleOwner;

import app.channel.utils.result.Result2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.meltanor.walletv3.database.Account;

@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTMintFragment$bindLiveData$1$1", f = "NFTMintFragment.kt", l = {}, m = "invokeSuspend")
public final class MintResultBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NFTMintFragment host;
    public final Result2<MintPageData> accountState;

    public MintResultBlock(NFTMintFragment host, Result2<MintPageData> result, Continuation<? super MintResultBlock> completion)
    {
        super(2, (Continuation) completion);
        this.host = host;
        accountState = result;
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        Continuation completion = (Continuation)obj1;
        MintResultBlock collector = (MintResultBlock)(Continuation)create(obj, completion);
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion)
    {
        return (Continuation) new MintResultBlock(host, accountState, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        r.g.a.k.c4(obj);
        boolean equals = false;
        NFTMintFragment fragment = host;
        // accountState must be a Result2.Success; anything else throws ClassCastException here.
        MintPageData data = (MintPageData)((Result2.Success) accountState).data;
        int i = NFTMintFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        // The form is reset whenever the new account's address differs from the current one.
        Account newAccount = data.account;
        // With a null account or a null address, equals stays false, so the form is reset.
        if(newAccount != null)
        {
            String address = newAccount.getAddress();
            if(address != null)
            {
                Account account = fragment.account;
                equals = d.g0.g.h(address, account == null ? null : account.getAddress(), true);
            }
        }
        if(!equals)
            fragment.resetForm();
        // The account is stored only after the comparison, which has to read the previous
        // fragment.account.
        host.account = data.account;
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        d.b0.c.l.d(lifecycleOwner, "viewLifecycleOwner");
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this block must run while the view exists.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new RenderPageContinuation(data, fragment, null), 3, null);
        return Unit.INSTANCE;
    }
}
