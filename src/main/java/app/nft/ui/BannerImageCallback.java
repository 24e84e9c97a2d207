/*
 * Receives the image Uri picked for a collection banner, shows it centre-cropped in the fragment's
 * banner ImageView through Glide, and stores it in bannerUri.
 */
package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import org.meltanor.walletv3.R;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class BannerImageCallback implements ActivityResultCallback<Object> {
    public final NftCollectionCreateFragment fragment;

    public BannerImageCallback(NftCollectionCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NftCollectionCreateFragment fragment = this.fragment;
        Uri it = (Uri) obj;
        // A null result leaves both the banner view and bannerUri unchanged.
        if (it != null) {
            ImageView imageView = fragment.ivBanner;
            // 0 is View.VISIBLE, so the banner appears even if it was hidden before the first
            // pick.
            imageView.setVisibility(0);
            RequestBuilder<?> request = Glide.with(fragment).load(it).centerCrop().placeholder(R.drawable.ic_nft_default);
            ImageView imageView2 = fragment.ivBanner;
            request.into(imageView2);
            fragment.bannerUri = it;
        }
    }
}
