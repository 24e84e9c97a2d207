/*
 * Base for bottom popups that share the multi-select layout, set up here as a PopupWindow narrower
 * than the screen by a margin on each side. Subclasses work with the prepared contentView and
 * popupWindow, and the dismiss listener is built around this instance.
 */
package app.gas.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import app.util.CommonUtils;

import d.b0.c.l;
import kotlin.Unit;

import org.meltanor.walletv3.R;

public abstract class BaseTokenPopup<DATA, PARAM> {
  public final View contentView;
  public final kotlin.jvm.functions.Function0<Unit> onDismiss;
  public final float cornerSize;
  public final float margin;
  public final PopupWindow popupWindow;
  public final int popupWidth;
  public final int width;

  public BaseTokenPopup(Activity activity, kotlin.jvm.functions.Function0<Unit> onDismiss) {
    l.e(activity, "activity");
    l.e(onDismiss, "onDismiss");
    this.onDismiss = onDismiss;
    Display display = activity.getWindowManager().getDefaultDisplay();
    this.width = display == null ? 0 : display.getWidth();
    this.cornerSize = activity.getResources().getDimension(R.dimen.dp_33);
    this.margin = activity.getResources().getDimension(R.dimen.dp_25);
    // Takes the width minus two margins, truncated to int: a 1080 px display with a 75 px margin
    // gives 930. A missing display (width 0) falls back to -1, match parent, instead of a negative
    // width.
    this.popupWidth = this.width == 0 ? -1 : (int) (((float) this.width) - (this.margin * 2.0f));
    View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_multi_select, null);
    l.d(inflate, "from(activity).inflate(R…popup_multi_select, null)");
    this.contentView = inflate;
    PopupWindow createPopupWindow = CommonUtils.createPopupWindow(inflate, this.popupWidth, -2, true, true);
    createPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    createPopupWindow.setOutsideTouchable(true);
    createPopupWindow.setTouchable(true);
    createPopupWindow.setAnimationStyle(R.style.ZKSPopup_Bottom);
    createPopupWindow.setOnDismissListener(new SelectorDismissListener(this));
    this.popupWindow = createPopupWindow;
  }
}
