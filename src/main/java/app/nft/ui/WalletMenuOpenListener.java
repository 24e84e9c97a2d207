/*
 * Opens the fragment's BaseSelectPopup over the host activity, positioned against the view that
 * was clicked.
 */
package app.nft.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.gas.popup.BaseSelectPopup;

public final class WalletMenuOpenListener implements View.OnClickListener {
    public final NftMyFragment fragment;

    @Override
    public final void onClick(View view) {
        NftMyFragment nftMyFragment = this.fragment;
        int i = NftMyFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(nftMyFragment, "this$0");
        BaseSelectPopup adapter = nftMyFragment.getAdapter();
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // is handled.
        androidx.fragment.app.FragmentActivity requireActivity = nftMyFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The clicked view serves as the popup's anchor, so a null view is rejected before show is
        // called.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        adapter.show(requireActivity, view);
    }

    public WalletMenuOpenListener(NftMyFragment nftMyFragment) {
        this.fragment = nftMyFragment;
    }
}
