/*
 * On click, builds a ProfileDialogCoroutine for the captured fragment and profile and hands it to
 * u1 together with the fragment's view lifecycle scope.
 */
package app.nft.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import org.meltanor.walletv3.data.nft.UserProfile;

public final class ProfileClickListener implements View.OnClickListener {
    public final /* synthetic */ NftProfileFragment fragment;
    public final /* synthetic */ UserProfile profile;

    public /* synthetic */ ProfileClickListener(NftProfileFragment nftProfileFragment, UserProfile userProfile) {
        this.fragment = nftProfileFragment;
        this.profile = userProfile;
    }

    @Override
    public final void onClick(View view) {
        NftProfileFragment fragment = this.fragment;
        UserProfile profile = this.profile;
        // Uses the view lifecycle owner rather than the fragment, so the scope belongs to the
        // current view and is cancelled when that view is destroyed.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new ProfileDialogCoroutine(fragment, profile), 3, null);
    }
}
