/*
 * Opens the large-image dialog showing the current profile's avatar. It does nothing when the
 * profile or its avatar URL is null. Otherwise it takes the BigImageDialog held by the fragment's
 * itemsFactory, stores the URL in the dialog, and shows it in the fragment's child fragment
 * manager. Both paths return Unit.
 */
package app.nft.ui;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.data.nft.UserProfile;

import app.nft.attribute.BigImageDialog;

public final class AvatarUploadLambda extends Lambda implements Function0 {
    public final UserProfile profile;
    public final NftProfileFragment fragment;

    @Override
    public Object invoke() {
        UserProfile userProfile = this.profile;
        if (userProfile != null) {
            String avatar = userProfile.getAvatar();
            if (avatar != null) {
                NftProfileFragment nftProfileFragment = this.fragment;
                // getChildFragmentManager makes the dialog belong to this fragment, so it is tied
                // to the fragment's lifecycle rather than the activity's.
                BigImageDialog dialog = (BigImageDialog) nftProfileFragment.itemsFactory.getValue();
                FragmentManager manager = nftProfileFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                Objects.requireNonNull(dialog);
                Intrinsics.checkNotNullParameter(manager, "manager");
                Intrinsics.checkNotNullParameter(avatar, "imgUrl");
                // The URL is stored before show, so it is already in place when the dialog is
                // displayed.
                dialog.imgUrl = avatar;
                // A null tag is used, so this dialog cannot later be looked up by tag.
                dialog.show(manager, null);
            }
        }
        return Unit.INSTANCE;
    }

    public AvatarUploadLambda(UserProfile userProfile, NftProfileFragment nftProfileFragment) {
        super(0);
        this.profile = userProfile;
        this.fragment = nftProfileFragment;
    }
}
