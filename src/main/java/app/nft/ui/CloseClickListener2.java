/*
 * When the attached view is clicked, finishes the whole host activity, not just the
 * EditCollectionFragment.
 */
package app.nft.ui;

import android.view.View;

public final class CloseClickListener2 implements View.OnClickListener {
    public final /* synthetic */ EditCollectionFragment fragment;

    public /* synthetic */ CloseClickListener2(EditCollectionFragment editCollectionFragment) {
        this.fragment = editCollectionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().finish();
    }
}
