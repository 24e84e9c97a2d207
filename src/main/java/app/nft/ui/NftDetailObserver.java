/*
 * On every change of the observed string, the value itself is ignored and two lambdas are passed
 * to u1 with C of the detail view model, one calling nftDetailTxEventRefresh and one calling
 * nftDetailTxEventHide.
 */
package app.nft.ui;

import org.meltanor.walletv3.pages.nft.NFTDetailViewModel2;

public final class NftDetailObserver implements androidx.lifecycle.Observer {
    public final NFTDetailViewModel2 viewModel;

    public NftDetailObserver(NFTDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTDetailViewModel2 viewModel = this.viewModel;
        String it = (String) obj;
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, (scope, continuation) -> NFTDetailTxEventRefreshKt.nftDetailTxEventRefresh(viewModel, continuation), 3, null);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(viewModel), null, 0, (scope, continuation) -> NFTDetailTxEventHideKt.nftDetailTxEventHide(viewModel, continuation), 3, null);
    }
}
