package app.nft.ui;

public final class RefreshListener3 implements r.h.a.b.c.e.f {
    public final NFTGalleryMarketFragment fragment;

    @Override
    public final void a(r.h.a.b.c.b.f fVar) {
        // Ignores the passed layout and refreshes the fragment's view model.
        this.fragment.getViewModel().refresh();
    }

    public RefreshListener3(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }
}
