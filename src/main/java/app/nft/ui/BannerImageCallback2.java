/*
 * Handles the banner image picked on the collection edit screen. It reveals the banner view, loads
 * the picked Uri into it with Glide and keeps the Uri in bannerUri for the fragment's later use.
 */
package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;

import org.meltanor.walletv3.R;

public final class BannerImageCallback2 implements ActivityResultCallback<Object> {
    public final EditCollectionFragment owner;

    @Override
    public final void onActivityResult(Object obj) {
        EditCollectionFragment owner = this.owner;
        Uri uri = (Uri) obj;
        // With a null result, visibility, image and bannerUri all stay as they were.
        if (uri != null) {
            ImageView banner = owner.ivBanner;
            // 0 is View.VISIBLE, so a banner that was hidden before the first pick appears now.
            banner.setVisibility(0);
            Glide.with(owner).load(uri).centerCrop().placeholder(R.drawable.ic_nft_default)
                    .into(owner.ivBanner);
            owner.bannerUri = uri;
        }
    }

    public BannerImageCallback2(EditCollectionFragment editCollectionFragment) {
        this.owner = editCollectionFragment;
    }
}
