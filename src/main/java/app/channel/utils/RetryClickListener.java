/*
 * Restarts the foreground download when the retry view is clicked. It reuses the dialog's upgrade
 * info and its progress and success callbacks, so the new attempt drives the same dialog views.
 */
package app.channel.utils;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.utils.AppUpgradeInfo;

public final class RetryClickListener implements View.OnClickListener {

  public final UpgradeHelperImpl this_$inlined;
  public final AppUpgradeInfo upgradeInfo;
  public final Function1 onProgress;
  public final Function1 onSuccess;

  public RetryClickListener(
    UpgradeHelperImpl helper,
    AppUpgradeInfo info,
    Function1 onProgress2, Function1 onSuccess2) {

    this_$inlined = helper;
    upgradeInfo = info;
    this.onProgress = onProgress2;
    this.onSuccess = onSuccess2;

  }

  @Override
  public final void onClick(View p1) {
    // Throws if any captured value is null, before a download is started.
    Intrinsics.checkNotNullParameter(this_$inlined, "this$0");
    Intrinsics.checkNotNullParameter(upgradeInfo, "$info");
    Intrinsics.checkNotNullParameter(onProgress, "$onProgress");
    Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");

    // onFailure is NoOpCallback, so a failure of this retry does not set up another retry action.
    UpgradeHelperImpl.downloadForeground(this_$inlined, upgradeInfo.getUpgrade(), onProgress, onSuccess, NoOpCallback.INSTANCE);
  }
}
