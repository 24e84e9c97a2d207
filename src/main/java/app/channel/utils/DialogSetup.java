/*
 * Prepares the upgrade dialog's view and starts the download right away. It makes the dialog
 * non-cancelable, puts a RingDrawable behind the progress view, and calls downloadForeground with
 * progress, success and failure callbacks. All of these callbacks are bound to the same progress
 * text, ring, hint text and install text views, so every update rewrites the same widgets.
 */
package app.channel.utils;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.ring.RingDrawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.utils.AppUpgradeInfo;

public final class DialogSetup extends Lambda<Unit> implements Function2<View, DialogFragment, Unit> {

  public final UpgradeHelperImpl helper;
  public final AppUpgradeInfo upgradeInfo;

  public DialogSetup(UpgradeHelperImpl helper, AppUpgradeInfo upgradeInfo) {
    super(2);
    this.helper = helper;
    this.upgradeInfo = upgradeInfo;
  }

  @Override
  public Unit invoke(View p1, DialogFragment p2) {

    View P1 = (View) p1;
    DialogFragment p2Dialog = (DialogFragment) p2;
    Intrinsics.checkNotNullParameter(P1, "view");
    Intrinsics.checkNotNullParameter(p2Dialog, "dialog");

    // The user cannot dismiss the dialog while the download runs.
    p2Dialog.setCancelable(false);
    View view = P1.findViewById((int) R.id.v_progress);
    Intrinsics.checkNotNullExpressionValue(view, "view.findViewById(R.id.v_progress)");
    int bgColor = this.helper.context.getResources().getColor(R.color.circle_progress_bg);
    int startColor = this.helper.context.getResources().getColor(R.color.circle_progress_start);
    int endColor = this.helper.context.getResources().getColor(R.color.circle_progress_end);
    // The ring takes the background, start and end progress colors plus 10 dp converted to pixels
    // by graphicHelper.
    RingDrawable ringDrawable = new RingDrawable(bgColor, startColor, endColor, this.helper.graphicHelper.dpToPx(10.0f));
    view.setBackground(ringDrawable);
    TextView progressText = P1.findViewById((int) R.id.tv_progress);
    Intrinsics.checkNotNullExpressionValue(progressText, "view.findViewById(R.id.tv_progress)");
    TextView installText = P1.findViewById((int) R.id.tv_install);
    Intrinsics.checkNotNullExpressionValue(installText, "view.findViewById(R.id.tv_install)");
    TextView hintText = P1.findViewById((int) R.id.tv_hint);
    Intrinsics.checkNotNullExpressionValue(hintText, "view.findViewById(R.id.tv_hint)");

    // The install view stays hidden until SuccessUpdater or the failure action makes it visible.
    installText.setVisibility(View.GONE);

    // The failure action gets its own ProgressUpdater and SuccessUpdater bound to the same views.
    // It passes them on to a retry download, so a retry updates this same dialog.
    UpgradeHelperImpl.downloadForeground(helper
      , upgradeInfo.getUpgrade()
      , new ProgressUpdater(progressText, ringDrawable, hintText, installText)
      , new SuccessUpdater(progressText, ringDrawable, hintText, installText, helper)
      , new DownloadFailedAction(progressText, ringDrawable, hintText, installText, helper, upgradeInfo
    , new ProgressUpdater(progressText, ringDrawable, hintText, installText)
      , new SuccessUpdater(progressText, ringDrawable, hintText, installText, helper))
    );
    return Unit.INSTANCE;
  }

}
