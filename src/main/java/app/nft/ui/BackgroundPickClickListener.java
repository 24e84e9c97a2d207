/*
 * Click handler that starts the fragment's background-image pick launcher; the picked result goes
 * to whatever callback that launcher was registered with.
 */
package app.nft.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class BackgroundPickClickListener implements View.OnClickListener {
    public final NftProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        ActivityResultLauncher<Void> launcher = this.fragment.getBgPickLauncher();
        // The launcher's input type is Void, so null is the only input; the second null passes no
        // launch options.
        launcher.launch(null, null);
    }

    public BackgroundPickClickListener(NftProfileFragment nftProfileFragment) {
        this.fragment = nftProfileFragment;
    }
}
