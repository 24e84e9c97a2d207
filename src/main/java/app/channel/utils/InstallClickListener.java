/*
 * Click handler for the dialog's install button. If the downloaded APK still exists, it starts
 * ApkInstallActivity with the file's absolute path, using the helper's context. If the file is
 * gone, the click does nothing.
 */
package app.channel.utils;

import android.content.Context;
import android.view.View;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.activity.ApkInstallActivity;

public final class InstallClickListener implements View.OnClickListener {
  public final File apkFile;
  public final UpgradeHelperImpl helper;

  public InstallClickListener(File apkFile, UpgradeHelperImpl helper) {
    this.apkFile = apkFile;
    this.helper = helper;
  }

  @Override
  public final void onClick(View view) {
    File file = this.apkFile;
    UpgradeHelperImpl helper = this.helper;
    Intrinsics.checkNotNullParameter(file, "$apkFile");
    Intrinsics.checkNotNullParameter(helper, "this$0");
    // Checked at click time, so a file removed after the download led to no activity start.
    if (file.exists()) {
      ApkInstallActivity.Companion companion = ApkInstallActivity.Companion;
      Context $context = helper.context;
      String absolutePath = file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "apkFile.absolutePath");
      companion.start($context, absolutePath);
    }
  }

}
