package app.nft.ui;

import app.channel.utils.Resource;

import java.util.Objects;

import org.meltanor.walletv3.database.Account;

@d.z.j.a.e(c = "org.meltanor.walletv3.pages.nft.NFTMintFragment$bindLiveData$1$1", f = "NFTMintFragment.kt", l = {}, m = "invokeSuspend")
public final class AccountChangeCollector extends d.z.j.a.h implements d.b0.b.p_2 {

    public final NFTMintFragment host;
    public final Resource<MintPageData> accountState;

    public AccountChangeCollector(NFTMintFragment host, Resource<MintPageData> result, d.z.d_2<? super AccountChangeCollector> completion)
    {
        super(2, (d.z.d_2) completion);
        this.host = host;
        accountState = result;
    }

    @Override
    public Object k(Object obj, Object obj1)
    {
        obj = (m.a.g0)obj;
        d.z.d_2 completion = (d.z.d_2)obj1;
        // Each run gets a fresh collector from g that carries the same host and accountState.
        AccountChangeCollector collector = (AccountChangeCollector)g(obj, completion);
        return collector.q(d.v_2.a);
    }

    @Override
    public final d.z.d_2<d.v_2> g(Object obj, d.z.d_2<?> completion)
    {
        return (d.z.d_2) new AccountChangeCollector(host, accountState, (d.z.d_2) completion);
    }

    @Override
    public final Object q(Object obj)
    {
        r.g.a.k.c4(obj);
        boolean equals = false;
        NFTMintFragment fragment = host;
        // accountState must be a Resource.Success; any other subtype fails this cast.
        MintPageData data = (MintPageData)((Resource.Success) accountState).data;
        int i = NFTMintFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        // The form is reset whenever the new account's address differs from the current one.
        Account newAccount = data.account;
        // A null new account or a null address leaves equals false, so the form is reset.
        if(newAccount != null)
        {
            String address = newAccount.getAddress();
            if(address != null)
            {
                Account account = fragment.account;
                equals = d.g0.g.h(address, account == null ? null : account.getAddress(), true);
            }
        }
        // resetForm runs before host.account is replaced, so the comparison above sees the
        // previous account.
        if(!equals)
            fragment.resetForm();
        host.account = data.account;
        q.s.w_2 lifecycleOwner = fragment.P();
        d.b0.c.l.d(lifecycleOwner, "viewLifecycleOwner");
        // Rendering starts only after host.account already holds the new account.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new RenderPageContinuation(data, fragment, null), 3, null);
        return d.v_2.a;
    }
}
