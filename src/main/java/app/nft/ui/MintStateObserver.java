/*
 * On each AccountPagePair, hands Resource.Loading.INSTANCE to owner first. It then starts an
 * NFTMarketItemsLoader with the view model, the pair's values and the same owner.
 */
package app.nft.ui;

import app.channel.utils.AccountPagePair;
import app.channel.utils.Resource;

import org.meltanor.walletv3.pages.nft.NFTMarketViewModel;

public final class MintStateObserver implements q.s.g0 {

    public final q.s.d0 owner;
    public final NFTMarketViewModel viewModel;

    @Override
    public final void a(Object obj)
    {
        q.s.d0 liveData = owner;
        NFTMarketViewModel nftmarketviewmodel = viewModel;
        AccountPagePair pair = (AccountPagePair)obj;
        d.b0.c.l.e(liveData, "$this_apply");
        d.b0.c.l.e(nftmarketviewmodel, "this$0");
        // first may be any Number and is narrowed to a long; second must be a SortOrder or the
        // cast throws.
        long l1 = ((Number)pair.first).longValue();
        SortOrder order = (SortOrder)pair.second;
        liveData.l(Resource.Loading.INSTANCE);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nftmarketviewmodel), m.a.q0.b, 0, new NFTMarketItemsLoader(nftmarketviewmodel, l1, order, liveData, null), 2, null);
    }

    public MintStateObserver(q.s.d0 liveData, NFTMarketViewModel nftmarketviewmodel)
    {
        owner = liveData;
        viewModel = nftmarketviewmodel;
    }
}
