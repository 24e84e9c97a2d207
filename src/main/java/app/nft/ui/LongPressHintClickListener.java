/*
 * Answers a plain click on the mint screen with a toast of the long_press_to_remove string,
 * pointing the user to the long press that removes the entry.
 */
package app.nft.ui;

import android.view.View;

import org.meltanor.walletv3.R;

import app.ui.loadlist.BaseFragment;

public final class LongPressHintClickListener implements View.OnClickListener {
    public final NFTMintFragment fragment;

    public LongPressHintClickListener(NFTMintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NFTMintFragment fragment = this.fragment;
        String message = fragment.getString(R.string.long_press_to_remove);
        fragment.showToast(message, 0);
    }
}
