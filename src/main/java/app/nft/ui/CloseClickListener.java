/*
 * Click handler that finishes the activity hosting the NFT detail fragment, which closes the whole
 * screen and not only the fragment.
 */
package app.nft.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final NftDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        this.fragment.requireActivity().finish();
    }

    public CloseClickListener(NftDetailFragment nftDetailFragment) {
        this.fragment = nftDetailFragment;
    }
}
