/*
 * Click handler that asks the parent fragment to switch to the NFT page.
 */
package app.transfer.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final TransferL2Fragment fragment;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        TransferL2Fragment.Companion companion = TransferL2Fragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only a parent that implements TransferPageSwitcher is used; with no parent, or with a
        // parent of another type, the click is silently ignored.
        Fragment fragment2 = fragment.getParentFragment();
        TransferPageSwitcher switcher = null;
        if (fragment2 instanceof TransferPageSwitcher)
            switcher = (TransferPageSwitcher) fragment2;
        if (switcher != null)
            switcher.showNftPage();
    }

    public SwitchClickListener(TransferL2Fragment fragment) {
        this.fragment = fragment;
    }
}
