/*
 * Each time the bound view is clicked, shows the AddPropertiesDialog held by the mint fragment. It
 * goes through the child fragment manager with a null tag, so the dialog is attached to this
 * fragment.
 */
package app.nft.ui;

import android.view.View;

import app.nft.attribute.AddPropertiesDialog;

public final class DetailClickListener implements View.OnClickListener {
    public final NFTMintFragment fragment;

    public DetailClickListener(NFTMintFragment nFTMintFragment) {
        this.fragment = nFTMintFragment;
    }

    @Override
    public final void onClick(View view) {
        NFTMintFragment fragment = this.fragment;
        int marker = NFTMintFragment.INIT_MARKER;
        ((AddPropertiesDialog) fragment.addPropertiesDialog.getValue()).show(fragment.getChildFragmentManager(), null);
    }
}
