/*
 * Click handler that, on each click, hands a ShowPopupCoroutine for the fragment to
 * d.a.a.a.w0.m.n1.c.u1, along with the view lifecycle's scope.
 */
package app.nft.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {
    public final NftCollectionFragment2 fragment;

    public RefreshClickListener(NftCollectionFragment2 nftCollectionFragment2) {
        this.fragment = nftCollectionFragment2;
    }

    @Override
    public final void onClick(View view) {
        NftCollectionFragment2 nftCollectionFragment2 = this.fragment;
        NftCollectionFragment2.Companion companion = NftCollectionFragment2.Companion;
        Intrinsics.checkNotNullParameter(nftCollectionFragment2, "this$0");
        // getViewLifecycleOwner throws if there is no view. The scope taken from it is cancelled
        // when the fragment's view is destroyed.
        LifecycleOwner lifecycleOwner = nftCollectionFragment2.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new ShowPopupCoroutine(nftCollectionFragment2), 3, null);
    }
}
