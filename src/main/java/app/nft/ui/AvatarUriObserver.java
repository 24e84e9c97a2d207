/*
 * Receives the Uri picked for the profile avatar. When one was picked, it is stored on the
 * NftSelectDialog from the fragment's store factory and shown in that dialog's avatar view,
 * cropped to a circle and with a placeholder.
 */
package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import org.meltanor.walletv3.R;

import app.nft.attribute.NftSelectDialog;

public final class AvatarUriObserver implements ActivityResultCallback {
    public final NftProfileFragment fragment;

    public AvatarUriObserver(NftProfileFragment nftProfileFragment) {
        this.fragment = nftProfileFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NftProfileFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        NftProfileFragment.Companion companion = NftProfileFragment.Companion;
        // A null Uri, as when the picker is closed without a choice, leaves the dialog unchanged.
        if (uri != null) {
            NftSelectDialog dialog = fragment.getStoreFactory().getValue();
            dialog.avatarUri = uri;
            // Loads the picked image into the avatar view
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(dialog).load(uri).placeholder(R.drawable.ic_avatar).circleCrop();
            ImageView ivAvatar = dialog.ivAvatar;
            // The request is built with Glide.with(dialog), so the load follows the dialog's
            // lifecycle rather than the fragment's.
            request.into(ivAvatar);
        }
    }
}
