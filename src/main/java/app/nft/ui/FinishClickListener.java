/*
 * Click handler that closes the profile screen by finishing the activity that hosts the captured
 * NftProfileFragment.
 */
package app.nft.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final NftProfileFragment host;

    public FinishClickListener(NftProfileFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Fragment host = this.host;
        NftProfileFragment.Launcher launcher = NftProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time the click arrives.
        host.requireActivity().finish();
    }
}
