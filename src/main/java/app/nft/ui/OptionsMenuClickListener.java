/*
 * On click, shows the fragment's select popup anchored to the clicked view using the fragment's
 * activity; requireActivity throws if the fragment is detached.
 */
package app.nft.ui;

import android.view.View;

import app.gas.popup.BaseSelectPopup;

public final class OptionsMenuClickListener implements View.OnClickListener {
    public final NftMyFragment fragment;

    public OptionsMenuClickListener(NftMyFragment nftMyFragment) {
        this.fragment = nftMyFragment;
    }

    @Override
    public final void onClick(View view) {
        NftMyFragment fragment = this.fragment;
        BaseSelectPopup popup = fragment.getSelectPopup();
        popup.show(fragment.requireActivity(), view);
    }
}
