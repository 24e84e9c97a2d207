/*
 * Click listener that finishes the activity hosting MyCollectionsFragment, which closes the whole
 * screen rather than only removing the fragment.
 */
package app.nft.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final MyCollectionsFragment fragment;

    @Override
    public final void onClick(View view) {
        MyCollectionsFragment fragment2 = this.fragment;
        int i = MyCollectionsFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the click is handled.
        fragment2.requireActivity().finish();
    }

    public DismissClickListener(MyCollectionsFragment myCollectionsFragment) {
        this.fragment = myCollectionsFragment;
    }
}
