/*
 * Receives each collection-list Result2, stops both the pull-to-refresh and the load-more
 * indicators on the refresh layout, then passes the result to the fragment's collections binder
 * for display.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.meltanor.walletv3.data.nft.NFTCollection;

import app.ui.LoadStateBinder;
import app.channel.utils.result.Result2;

public final class CollectionResultObserver implements Observer {
    public final MyCollectionsFragment fragment;

    public CollectionResultObserver(MyCollectionsFragment myCollectionsFragment) {
        this.fragment = myCollectionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyCollectionsFragment fragment = this.fragment;
        Result2 result = (Result2) obj;
        int marker = MyCollectionsFragment.INIT_MARKER;
        SmartRefreshLayout vRefresh = fragment.vRefresh;
        // Both finish calls run on every result, whichever gesture started the load, so neither
        // indicator is left running.
        vRefresh.finishRefresh();
        SmartRefreshLayout vRefreshAgain = fragment.vRefresh;
        vRefreshAgain.finishLoadMore();
        LoadStateBinder<NFTCollection> stateListRender = fragment.collectionsBinder;
        // The binder gets the result as is; this observer does no filtering of its own.
        stateListRender.bind(result);
    }
}
