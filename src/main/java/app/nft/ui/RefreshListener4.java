package app.nft.ui;

import org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel;

/**
 * Each call to a builds a new GalleryLoadJob for the gallery view model; refreshLayout is not
 * used.
 */
public final class RefreshListener4 implements r.h.a.b.c.e.e {
    public final /* synthetic */ NFTGalleryMarketFragment fragment;

    public /* synthetic */ RefreshListener4(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }

    @Override
    public final void a(r.h.a.b.c.b.f refreshLayout) {
        NFTGalleryMarketViewModel model = this.fragment.getViewModel();
        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), null, 0, new GalleryLoadJob(model, null), 3, null);
    }
}
