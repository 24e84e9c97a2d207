/*
 * Click listener that finishes the activity hosting the collection-create fragment, which closes
 * the whole page rather than only popping this fragment.
 */
package app.nft.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClosePageClickListener implements View.OnClickListener {
    public final NftCollectionCreateFragment fragment;

    @Override
    public final void onClick(View view) {
        NftCollectionCreateFragment fragment2 = this.fragment;
        int i = NftCollectionCreateFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        fragment2.requireActivity().finish();
    }

    public ClosePageClickListener(NftCollectionCreateFragment fragment2) {
        this.fragment = fragment2;
    }
}
