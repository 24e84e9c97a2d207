/*
 * Observer that turns a Boolean "more data available" flag into the no-more-data state of the
 * fragment's SmartRefreshLayout by passing its negation to setNoMoreData.
 */
package app.nft.ui;

import androidx.lifecycle.Observer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshEnabledObserver implements Observer<Object> {
    public final NftCollectionFragment2 fragment;

    public RefreshEnabledObserver(NftCollectionFragment2 nftCollectionFragment2) {
        this.fragment = nftCollectionFragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        NftCollectionFragment2 nftCollectionFragment2 = this.fragment;
        Boolean bool = (Boolean) obj;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        Intrinsics.checkNotNullParameter(nftCollectionFragment2, "this$0");
        SmartRefreshLayout smartRefreshLayout = nftCollectionFragment2.vRefresh;
        if (smartRefreshLayout != null) {
            // Example: emitting false calls setNoMoreData(true). A null Boolean throws
            // NullPointerException when it is unboxed.
            smartRefreshLayout.setNoMoreData(!bool.booleanValue());
        } else {
            // Reached only if vRefresh was never bound; the flag is not applied.
            Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
            throw null;
        }
    }
}
