package app.ui.loadlist;

import org.meltanor.walletv3.R;

public final class LoadMoreListener extends r.h.a.b.b.a {
    public final BaseLoadListFragment2 fragment;

    /**
     * Reads the seven footer texts from string resources once, at construction, so the fragment
     * must be able to resolve strings then.
     */
    public LoadMoreListener(BaseLoadListFragment2 baseLoadListFragment2, q.p.b.r_2 activity) {
        super(activity);
        this.fragment = baseLoadListFragment2;
        this.v0 = baseLoadListFragment2.N(R.string.pull_to_load_more);
        this.w0 = baseLoadListFragment2.N(R.string.release_to_load_more);
        this.x0 = baseLoadListFragment2.N(R.string.loading_more);
        this.y0 = baseLoadListFragment2.N(R.string.refreshing);
        this.z0 = baseLoadListFragment2.N(R.string.load_finish);
        this.A0 = baseLoadListFragment2.N(R.string.load_failed);
        this.B0 = baseLoadListFragment2.N(R.string.no_more_data);
    }
}
