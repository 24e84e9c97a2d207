/*
 * Receives the Uri picked for the collection logo. When one arrives, Glide loads it into the logo
 * view with a default placeholder and a circle crop, and the fragment keeps it as logoUri.
 */
package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.meltanor.walletv3.R;

public final class LogoPickedCallback implements ActivityResultCallback {
    public final NftCollectionCreateFragment fragment;

    public LogoPickedCallback(NftCollectionCreateFragment nftCollectionCreateFragment) {
        this.fragment = nftCollectionCreateFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NftCollectionCreateFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        // A null Uri leaves both the logo image and logoUri as they were.
        if (uri != null) {
            RequestBuilder<?> requestBuilder = Glide.with(fragment).load(uri).placeholder(R.drawable.ic_nft_default).circleCrop();
            ImageView ivLogo = fragment.ivLogo;
            requestBuilder.into(ivLogo);
            // logoUri is set only after the image load has been requested, and only for a non-null
            // pick.
            fragment.logoUri = uri;
        }
    }
}
