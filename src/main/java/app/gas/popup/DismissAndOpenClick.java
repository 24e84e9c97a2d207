/*
 * Handles a click on the home account panel. It dismisses the panel's window and then starts the
 * withdraw container screen from the captured activity, through
 * WithdrawContainerFragment.Companion.startRenderNftFirst with false as the flag. The activity
 * reference is held for as long as this listener stays attached.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;

import app.withdraw.WithdrawContainerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndOpenClick implements View.OnClickListener {
    public final HomeAccountPanel popup;
    public final Activity activity;

    public DismissAndOpenClick(HomeAccountPanel popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HomeAccountPanel popup = this.popup;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        popup.getPopupWindow().dismiss();
        WithdrawContainerFragment.Companion.startRenderNftFirst(activity, false);
    }
}
