/*
 * On click, starts the fragment's banner picker launcher; the picked result goes to the callback
 * that launcher was registered with, not to this listener.
 */
package app.nft.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class BannerPickClickListener implements View.OnClickListener {
    public final NftCollectionCreateFragment fragment;

    public BannerPickClickListener(NftCollectionCreateFragment nftCollectionCreateFragment) {
        this.fragment = nftCollectionCreateFragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityResultLauncher<Void> launcher = this.fragment.bannerPickLauncher;
        // The input type is Void, so null is its only input; null options means the default launch
        // options.
        launcher.launch(null, null);
    }
}
