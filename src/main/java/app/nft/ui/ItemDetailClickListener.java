/*
 * Opens the NFT transaction detail screen for the record of one list item, launched from the
 * records fragment's host activity.
 */
package app.nft.ui;

import android.view.View;

import app.transaction.detail.TransNftDetailFragment;

public final class ItemDetailClickListener implements View.OnClickListener {
    public final NFTTabRecordsFragment fragment;
    public final NFTTabRecordItem item;

    public ItemDetailClickListener(NFTTabRecordsFragment fragment, NFTTabRecordItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NFTTabRecordsFragment fragment = this.fragment;
        NFTTabRecordItem item = this.item;
        TransNftDetailFragment.Companion launcher = TransNftDetailFragment.Companion;
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        launcher.launch(activity, item.record);
    }
}
