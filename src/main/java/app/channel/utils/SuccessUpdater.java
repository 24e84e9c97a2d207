/*
 * Success callback for the dialog download. It fills the ring, shows 100%, hides the hint, and
 * shows an install view whose click opens the installer for the downloaded file through
 * InstallClickListener.
 */
package app.channel.utils;

import android.view.View;
import android.widget.TextView;

import java.io.File;

import app.ui.ring.RingDrawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.R;
import timber.log.Timber;

public final class SuccessUpdater extends Lambda implements Function1 {
  public final TextView progressText;
  public final RingDrawable progressDrawable;

  public final TextView hintText;
  public final TextView installText;
  public final UpgradeHelperImpl helper;

  public SuccessUpdater(
    TextView progressView,
    RingDrawable ringDrawable,
    TextView mDialogHintTextView,
    TextView mInstallText,
    UpgradeHelperImpl helper
  ) {
    super(1);
    this.progressText = progressView;
    this.progressDrawable = ringDrawable;
    this.hintText = mDialogHintTextView;
    this.installText = mInstallText;
    this.helper = helper;
  }

  @Override
  public Unit invoke(Object p1) {
    // The argument must be a non-null File; the cast or the check throws otherwise.
    File apkFile = (File) p1;
    Intrinsics.checkNotNullParameter(apkFile, "apkFile");
    Timber.e(Intrinsics.stringPlus("download success: ", apkFile.getName()));

    this.progressText.setText("100%");
    // Set directly to 1.0 because ProgressUpdater skips values of 1.0 and above.
    this.progressDrawable.progress = 1.0;
    this.progressDrawable.invalidateSelf();

    this.hintText.setVisibility(View.INVISIBLE);
    this.installText.setVisibility(View.VISIBLE);
    this.installText.setText((int) R.string.install);

    // Each success installs a new listener bound to this file, replacing any earlier one.
    installText.setOnClickListener(new InstallClickListener(apkFile, helper));

    return Unit.INSTANCE;
  }

}
