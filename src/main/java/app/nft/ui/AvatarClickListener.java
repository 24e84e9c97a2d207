/*
 * Shows the user's avatar in a large-image dialog on click. When the captured profile and its
 * avatar URL are both present, it takes the fragment's BigImageDialog from itemsFactory, sets its
 * imgUrl and shows it through the fragment's child FragmentManager.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.nft.attribute.BigImageDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.UserProfile;

public final class AvatarClickListener implements View.OnClickListener {
    public final UserProfile profile;
    public final NftProfileFragment fragment;

    public AvatarClickListener(UserProfile profile, NftProfileFragment fragment) {
        this.profile = profile;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        UserProfile profile = this.profile;
        NftProfileFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null profile or a null avatar makes the click do nothing. A blank but non-null avatar
        // string still opens the dialog.
        if (profile != null) {
            String avatar = profile.getAvatar();
            if (avatar != null) {
                BigImageDialog value = (BigImageDialog) fragment.itemsFactory.getValue();
                FragmentManager manager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                Objects.requireNonNull(value);
                Intrinsics.checkNotNullParameter(manager, "manager");
                Intrinsics.checkNotNullParameter(avatar, "imgUrl");
                // imgUrl is set before show, so the dialog already holds the URL when it is shown.
                value.imgUrl = avatar;
                value.show(manager, (String) null);
            }
        }
    }
}
