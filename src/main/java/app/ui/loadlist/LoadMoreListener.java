package app.ui.loadlist;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import org.meltanor.walletv3.R;

/**
 * Footer view for the smart refresh layout that extends ClassicsFooter. It replaces each of its
 * captions with strings from the app's resources, read through the fragment: pulling, release,
 * loading, refreshing, finished, failed and no more data. It adds no behaviour of its own beyond
 * these texts.
 */
public final class LoadMoreListener extends ClassicsFooter {
    public final BaseLoadListFragment2 fragment;

    public LoadMoreListener(BaseLoadListFragment2 baseLoadListFragment2, android.content.Context activity) {
        super(activity);
        this.fragment = baseLoadListFragment2;
        // Fragment.getString requires an attached context and throws IllegalStateException
        // otherwise, so this footer must be built while the fragment is attached.
        this.mTextPulling = baseLoadListFragment2.getString(R.string.pull_to_load_more);
        this.mTextRelease = baseLoadListFragment2.getString(R.string.release_to_load_more);
        this.mTextLoading = baseLoadListFragment2.getString(R.string.loading_more);
        this.mTextRefreshing = baseLoadListFragment2.getString(R.string.refreshing);
        this.mTextFinish = baseLoadListFragment2.getString(R.string.load_finish);
        this.mTextFailed = baseLoadListFragment2.getString(R.string.load_failed);
        this.mTextNothing = baseLoadListFragment2.getString(R.string.no_more_data);
    }
}
