/*
 * Reacts to each change of the observed value by launching two jobs on the scope that f.C gives
 * for the recommend view model. Each goes through c.u1, first NFTRecommendTxEventRefresh and then
 * RecommendTxRefresher, and both receive the same view model.
 */
package app.nft.ui;

import d.b0.c.l;

import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel;


public final class EventDataObserver implements androidx.lifecycle.Observer<Object> {
    public final NFTRecommendViewModel viewModel;

    public EventDataObserver(NFTRecommendViewModel nFTRecommendViewModel) {
        this.viewModel = nFTRecommendViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTRecommendViewModel this$0 = this.viewModel;
        String it = (String) obj;
        l.e(this$0, "this$0");
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(this$0), null, 0, new NFTRecommendTxEventRefresh(this$0), 3, null);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(this$0), null, 0, new RecommendTxRefresher(this$0), 3, null);
    }
}
