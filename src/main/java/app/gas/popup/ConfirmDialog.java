/*
 * Bottom-sheet confirmation dialog built from an inflated layout that holds a close icon, a title,
 * a container of label/value rows and a confirm button. The constructor inflates the content once
 * and looks up these views. The PopupWindow is created lazily on the first getPopupWindow call and
 * reports every dismissal to the caller's onDismiss. show fills in the title and rows, installs
 * the confirm handler and opens the window at the bottom of rootView; because rows are cleared and
 * the handler is replaced on each call, one instance can be shown again after it closes.
 */
package app.gas.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import org.meltanor.walletv3.R;

public final class ConfirmDialog {
    public final View contentView;
    public final TextView titleView;
    public final LinearLayout itemContainer;
    public final Button confirmButton;
    /**
     * Resolved by LazyKt.lazy below. The window does not exist until getPopupWindow is first
     * called, and after that the same window is reused for every show and dismiss.
     */
    public final Lazy popupWindow$delegate;

    public ConfirmDialog(FragmentActivity activity, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // The view is inflated with a null parent, so the popup window, not a parent view, decides
        // the content's size.
        View view = LayoutInflater.from(activity).inflate(R.layout.prompt_common_confirm, null);
        // The close icon is wired before the window exists. Its click goes through getPopupWindow,
        // which creates the window if needed and then dismisses it.
        View closeView = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "this.findViewById(R.id.iv_close)");
        ((ImageView) closeView).setOnClickListener(new ConfirmCloseClick(this));
        Intrinsics.checkNotNullExpressionValue(view, "from(activity).inflate(R\u2026pup.dismiss() }\n        }");
        this.contentView = view;
        View findViewById = this.contentView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.tv_title)");
        this.titleView = (TextView) findViewById;
        View containerView = this.contentView.findViewById(R.id.item_container);
        Intrinsics.checkNotNullExpressionValue(containerView, "contentView.findViewById(R.id.item_container)");
        this.itemContainer = (LinearLayout) containerView;
        View findViewById2 = this.contentView.findViewById(R.id.btn_confirm);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.btn_confirm)");
        this.confirmButton = (Button) findViewById2;

        // Builds the bottom popup lazily on first use
        final class PopupWindowInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the
                // full width and is as tall as its rows; the final true makes it focusable.
                PopupWindow window = new PopupWindow(ConfirmDialog.this.contentView, -1, -2, true);
                Function0<Unit> dismissCallback = onDismiss;
                window.setFocusable(true);
                // A transparent background together with outside touches lets a tap outside the
                // sheet dismiss it.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                // Uses the bottom animation style, to match the bottom placement in show.
                window.setAnimationStyle(R.style.ZKSPopup_Bottom);
                // Every dismissal, whether from the close icon, the confirm button or an outside
                // tap, reaches the caller's onDismiss through this listener.
                window.setOnDismissListener(new PopupDismissCallback(dismissCallback));
                return window;
            }

            public PopupWindowInitializer() {
                super(0);
            }
        }
        // The default lazy is synchronized, so the window is built at most once.
        this.popupWindow$delegate = LazyKt.lazy(new PopupWindowInitializer());
    }

    public final PopupWindow getPopupWindow() {
        return (PopupWindow) this.popupWindow$delegate.getValue();
    }

    /**
     * title, items and onConfirm must be non-null; confirmText may be null, in which case the
     * button keeps its current label.
     */
    public final void show(FragmentActivity activity, View rootView, String title, List<DetailRow> items, Function0<Unit> onConfirm, String confirmText) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        this.titleView.setText(title);
        // Clears rows from an earlier show, so repeated calls do not stack rows; with an empty
        // list the container stays empty.
        this.itemContainer.removeAllViews();
        for (DetailRow detailRow : items) {
            // Each row is inflated unattached and then added explicitly, in list order.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.confirm_item, null, false);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_type);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_detail);
            textView.setText(detailRow.type);
            textView2.setText(detailRow.detail);
            Intrinsics.checkNotNullExpressionValue(inflate, "contentView");
            this.itemContainer.addView(inflate);
        }
        // With a null confirmText, a label set by an earlier show stays on the button, not the
        // layout's original text.
        if (confirmText != null) {
            this.confirmButton.setText(confirmText);
        }
        // The listener is replaced on each show, so it always carries the latest onConfirm.
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this, onConfirm));
        // Gravity 80 is Gravity.BOTTOM; with zero offsets the sheet sits at the bottom edge of
        // rootView's window.
        getPopupWindow().showAtLocation(rootView, 80, 0, 0);
    }
}
