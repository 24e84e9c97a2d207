/*
 * Failure callback for the dialog download. It resets the progress display to zero and turns one
 * of the dialog's text views into a retry button. A click on that button starts a new download
 * with the progress and success callbacks stored here, so the retry keeps updating the same views.
 */
package app.channel.utils;

import android.widget.TextView;

import java.io.File;

import app.ui.ring.RingDrawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.utils.AppUpgradeInfo;
import timber.log.Timber;

public final class DownloadFailedAction extends Lambda implements Function0 {
  public final UpgradeHelperImpl helper;
  public final TextView modifiedProgressText;
  public final RingDrawable modifiedProgressDrawable;

  public final TextView modifiedInstallText;
  public final TextView modifiedRetryText;
  public final Function1<Double, Unit> modifiedOnProgress;
  public final Function1<File, Unit> modifiedOnSuccess;
  public final AppUpgradeInfo modifiedInfo;


  /**
   * Arguments map by position. From DialogSetup, the first is the progress text, the third is the
   * hint text (stored as modifiedInstallText) and the fourth is the install text (stored as
   * modifiedRetryText).
   */
  public DownloadFailedAction(
    TextView rRetryText,
    RingDrawable rRingDrawable,
    TextView rInstallText,
    TextView rRetryText2,
    UpgradeHelperImpl helper,
    AppUpgradeInfo info, Function1<? super Double, Unit> onProgress, Function1<? super File, Unit> onSuccess) {

    super(0);
    this.modifiedProgressText = rRetryText;
    this.modifiedProgressDrawable = rRingDrawable;
    this.modifiedInstallText = rInstallText;
    this.modifiedRetryText = rRetryText2;
    this.helper = helper;
    this.modifiedInfo = info;
    this.modifiedOnProgress = (Function1<Double, Unit>) onProgress;
    this.modifiedOnSuccess = (Function1<File, Unit>) onSuccess;

  }

  @Override
  public Object invoke() {
    Timber.e("download failed");

    this.modifiedProgressText.setText("0%");
    this.modifiedProgressDrawable.progress = 0.0;
    this.modifiedProgressDrawable.invalidateSelf();
    // 4 and 0 are View.INVISIBLE and View.VISIBLE. The view stored as modifiedInstallText is
    // hidden, and the one stored as modifiedRetryText shows the retry label.
    this.modifiedInstallText.setVisibility(4);
    this.modifiedRetryText.setVisibility(0);
    this.modifiedRetryText.setText((int) R.string.retry);

    TextView textView = this.modifiedRetryText;
    // setOnClickListener replaces any earlier listener, so repeated failures leave a single retry
    // action on the view.
    RetryClickListener retryClickListener = new RetryClickListener(helper, modifiedInfo, modifiedOnProgress, modifiedOnSuccess);
    textView.setOnClickListener(retryClickListener);
    return Unit.INSTANCE;
  }
}
