/*
 * Click handler that opens the collection edit fragment's banner launcher; the chosen image comes
 * back through the callback registered for that launcher.
 */
package app.nft.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class BannerPickClickListener2 implements View.OnClickListener {
    public final EditCollectionFragment fragment;

    @Override
    public final void onClick(View view) {
        ActivityResultLauncher<Void> launcher = this.fragment.bannerLauncher;
        // With Void input, null is the only value; the second null passes no launch options.
        launcher.launch(null, null);
    }

    public BannerPickClickListener2(EditCollectionFragment editCollectionFragment) {
        this.fragment = editCollectionFragment;
    }
}
