/*
 * Click handler that opens the CancelListNftDialog taken from recordsFactory with two options:
 * view a larger image and pick from the album. Each option is rebuilt with the same title, but its
 * action is wrapped in a DismissAndConfirmAction paired with the dialog. The rebuilt list replaces
 * the dialog's options before the dialog is shown on the fragment's child fragment manager.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.nft.attribute.CancelListNftDialog;
import app.nft.attribute.DismissAndConfirmAction;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.UserProfile;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final NftProfileFragment fragment;
    public final UserProfile userProfile;

    public MoreOptionsClickListener(NftProfileFragment nftProfileFragment, UserProfile userProfile) {
        this.fragment = nftProfileFragment;
        this.userProfile = userProfile;
    }

    @Override
    public final void onClick(View view) {
        NftProfileFragment nftProfileFragment = this.fragment;
        UserProfile userProfile = this.userProfile;
        NftProfileFragment.Launcher launcher = NftProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(nftProfileFragment, "this$0");
        CancelListNftDialog cancelListNftDialog = (CancelListNftDialog) nftProfileFragment.recordsFactory.getValue();
        // The child fragment manager attaches the dialog to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = nftProfileFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        CancelListNftDialog.Options.SimpleOption[] simpleOptions = new CancelListNftDialog.Options.SimpleOption[2];
        String viewLargerText = nftProfileFragment.getString(R.string.view_larger_image);
        Intrinsics.checkNotNullExpressionValue(viewLargerText, "getString(R.string.view_larger_image)");
        // The larger-image action is built from both the profile and the fragment. The album
        // action, built next, needs only the fragment.
        simpleOptions[0] = new CancelListNftDialog.Options.SimpleOption(viewLargerText, new AvatarUploadLambda(userProfile, nftProfileFragment));
        String pickFromAlbumText = nftProfileFragment.getString(R.string.pick_from_album);
        Intrinsics.checkNotNullExpressionValue(pickFromAlbumText, "getString(R.string.pick_from_album)");
        simpleOptions[1] = new CancelListNftDialog.Options.SimpleOption(pickFromAlbumText, new AvatarPickerLambda(nftProfileFragment));
        Iterable iterable = d.x.i.F(simpleOptions);
        int capacity = r.g.a.k.O(iterable, 10);
        // The loop adds exactly one wrapped option per source option, so options keeps the same
        // order and size as simpleOptions, which here is two.
        ArrayList<CancelListNftDialog.Options.SimpleOption> options = new ArrayList<>(capacity);
        // each option's action is wrapped so the dialog handles the choice first
        for (CancelListNftDialog.Options.SimpleOption option : (Iterable<CancelListNftDialog.Options.SimpleOption>) iterable) {
            String title = option.title;
            DismissAndConfirmAction action = new DismissAndConfirmAction(option, cancelListNftDialog);
            options.add(new CancelListNftDialog.Options.SimpleOption(title, action));
        }
        // The list is assigned before show, so the instance being shown carries the wrapped
        // actions.
        cancelListNftDialog.options = options;
        // A null tag means the dialog cannot be found later through findFragmentByTag.
        cancelListNftDialog.show(fragmentManager, null);
    }
}
