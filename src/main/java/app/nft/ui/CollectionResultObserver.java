package app.nft.ui;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.meltanor.walletv3.data.nft.NFTCollection;

import app.ui.LoadStateBinder;
import app.util.result.LoadResult;

/**
 * Each LoadResult first updates the refresh layout, then goes to stateListRender, which renders
 * the collection list from it.
 */
public final class CollectionResultObserver implements Observer {
    public final MyCollectionsFragment fragment;

    public CollectionResultObserver(MyCollectionsFragment myCollectionsFragment) {
        this.fragment = myCollectionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyCollectionsFragment fragment = this.fragment;
        LoadResult result = (LoadResult) obj;
        int marker = MyCollectionsFragment.INIT_MARKER;
        SmartRefreshLayout vRefresh = fragment.vRefresh;
        vRefresh.q();
        SmartRefreshLayout vRefreshAgain = fragment.vRefresh;
        vRefreshAgain.i();
        LoadStateBinder<NFTCollection> stateListRender = fragment.stateListRender;
        stateListRender.bind(result);
    }
}
