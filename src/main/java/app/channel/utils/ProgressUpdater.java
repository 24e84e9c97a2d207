/*
 * Progress callback for the dialog download. For each fraction below 1.0 it logs the value, shows
 * it as a percentage, moves the ring, keeps the hint visible and keeps the install view hidden.
 */
package app.channel.utils;

import android.view.View;
import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;
import app.ui.ring.RingDrawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class ProgressUpdater extends Lambda implements Function1 {
  public final TextView progressText;
  public final RingDrawable progressDrawable;

  public final TextView hintText;
  public final TextView installText;

  public ProgressUpdater(
    TextView progressView,
    RingDrawable ringDrawable,
    TextView mDialogHintTextView,
    TextView mInstallText
  ) {
    super(1);
    this.progressText = progressView;
    this.progressDrawable = ringDrawable;
    this.hintText = mDialogHintTextView;
    this.installText = mInstallText;
  }

  @Override
  public Unit invoke(Object p1) {
    // The argument must be a Number; anything else throws ClassCastException.
    double progress = ((Number) p1).doubleValue();

    // Values of 1.0 or more are ignored, so the final 1.0 leaves the finished display to
    // SuccessUpdater. For example, 0.25 sets the ring's progress to 0.25 and the text to
    // formatPercent(0.25, 1, false).
    if (progress < 1.0) {
      Timber.e(Intrinsics.stringPlus("downloading: ", progress));
      this.progressText.setText(AmountFormatter.formatPercent(progress, 1, false));
      this.progressDrawable.progress = progress;
      this.progressDrawable.invalidateSelf();

      this.hintText.setVisibility(View.VISIBLE);
      this.installText.setVisibility(View.GONE);
    }
    return Unit.INSTANCE;
  }



}
