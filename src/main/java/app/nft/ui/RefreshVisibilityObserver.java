/*
 * Maps a has-more-data Boolean onto the collections refresh layout: false marks it as having no
 * more data, true clears that mark.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshVisibilityObserver implements Observer<Object> {
    public final MyCollectionsFragment owner;

    public RefreshVisibilityObserver(MyCollectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        MyCollectionsFragment owner = this.owner;
        // The value is unboxed, so a null emission throws NullPointerException.
        Boolean value = (Boolean) obj;
        SmartRefreshLayout smartRefreshLayout = owner.vRefresh;
        smartRefreshLayout.setNoMoreData(!value);
    }
}
