/*
 * Observer that ignores the emitted value. On every change it builds two jobs for the market view
 * model, first an NFTMarketTxRefresher and then a TxEventObserver, each given a null second
 * argument.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.pages.nft.NFTMarketViewModel;

public final class MarketQueryObserver implements Observer {
    public final NFTMarketViewModel viewModel;

    public MarketQueryObserver(NFTMarketViewModel nFTMarketViewModel) {
        this.viewModel = nFTMarketViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        NFTMarketViewModel nFTMarketViewModel = this.viewModel;
        // A null view model reference throws here, before either job is created.
        Intrinsics.checkNotNullParameter(nFTMarketViewModel, "this$0");
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTMarketViewModel), null, 0, new NFTMarketTxRefresher(nFTMarketViewModel, null), 3, null);
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(nFTMarketViewModel), null, 0, new TxEventObserver(nFTMarketViewModel, null), 3, null);
    }
}
