package app.asset.home;

/**
 * Refresh callback for the NFT list. The event argument is ignored.
 */
public final class ListRefreshListener implements r.h.a.b.c.e.f {
    public final AssetL2NFTFragment fragment;

    public ListRefreshListener(AssetL2NFTFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(r.h.a.b.c.b.f it) {
        fragment.getViewModel().refresh(true);
    }
}
