package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import org.meltanor.walletv3.R;

import app.ui.dialog.ProfileEditDialog;

/**
 * Handles the image picked for the profile avatar. A null Uri means nothing was picked and is
 * ignored.
 */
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
        if (uri != null) {
            ProfileEditDialog dialog = (ProfileEditDialog) fragment.profileEditDialog.getValue();
            // The Uri is stored on the dialog as well as loaded into its avatar view.
            dialog.avatarUri = uri;
            // Loads the picked image into the avatar view
            r.b.a.h request = (r.b.a.h) ((r.b.a.h) r.b.a.b_2.c(dialog.getContext()).g(dialog).m().K(uri).n(R.drawable.ic_avatar)).e();
            ImageView ivAvatar = dialog.ivAvatar;
            request.I(ivAvatar);
        }
    }
}
