/*
 * Handles the logo image picked on the collection edit screen. It shows the image circle-cropped
 * in ivLogo and stores the Uri in logoUri for the fragment to use afterwards.
 */
package app.nft.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;

import org.meltanor.walletv3.R;

public final class LogoImageCallback implements ActivityResultCallback<Object> {
    public final EditCollectionFragment owner;

    @Override
    public final void onActivityResult(Object obj) {
        EditCollectionFragment owner = this.owner;
        Uri uri = (Uri) obj;
        // A null result keeps the previous logo and logoUri.
        if (uri != null) {
            // The placeholder shows until the picked image has loaded.
            Glide.with(owner).load(uri).placeholder(R.drawable.ic_nft_default).circleCrop()
                    .into(owner.ivLogo);
            owner.logoUri = uri;
        }
    }

    public LogoImageCallback(EditCollectionFragment editCollectionFragment) {
        this.owner = editCollectionFragment;
    }
}
