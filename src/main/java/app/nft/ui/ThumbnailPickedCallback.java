/*
 * Handles the Uri picked as the mint thumbnail. It asks the content resolver for the Uri's type,
 * and a pick not accepted as an image gets a toast and is dropped. Otherwise the thumbnail view is
 * shown with the image and the fragment keeps the Uri as thumbnailUri.
 */
package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import org.meltanor.walletv3.R;

import app.ui.loadlist.BaseFragment;

public final class ThumbnailPickedCallback implements ActivityResultCallback {
    public final NFTMintFragment fragment;

    public ThumbnailPickedCallback(NFTMintFragment nFTMintFragment) {
        this.fragment = nFTMintFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NFTMintFragment nFTMintFragment = this.fragment;
        Uri uri = (Uri) obj;
        if (uri != null) {
            String str = nFTMintFragment.requireActivity().getContentResolver().getType(uri);
            // i works as a flag that becomes 1 only when the resolver reports a type that d.g0.g.H
            // accepts against "image" with true; a null type keeps it 0.
            int i = 0;
            if (str != null && d.g0.g.H(str, "image", true)) {
                i = 1;
            }
            if (i == 0) {
                String message = nFTMintFragment.getString(R.string.unknown_resource_type);
                nFTMintFragment.showToast(message, 0);
                // A rejected pick returns before thumbnailUri is touched, so any thumbnail
                // accepted earlier stays in place.
                return;
            }
            ImageView ivThumbnail = nFTMintFragment.ivThumbnail;
            // 0 is View.VISIBLE; the view is shown before the image is set on it.
            ivThumbnail.setVisibility(0);
            ImageView ivThumbnail2 = nFTMintFragment.ivThumbnail;
            ivThumbnail2.setImageURI(uri);
            nFTMintFragment.thumbnailUri = uri;
        }
    }
}
