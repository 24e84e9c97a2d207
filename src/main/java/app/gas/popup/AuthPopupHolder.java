/*
 * Inflates the popup_commit_success layout once in the constructor and makes both its close icon
 * and its confirm button dismiss the window. The PopupWindow sits behind a kotlin.Lazy built from
 * the local WindowFactory, so it is created when getPopupWindow first reads the value. Its dismiss
 * listener wraps the caller's onDismiss callback in a PopupDismissCallback.
 */
package app.gas.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.meltanor.walletv3.R;

public final class AuthPopupHolder {
    public final kotlin.Lazy popupWindow$delegate;
    public final View contentView;

    public AuthPopupHolder(androidx.fragment.app.FragmentActivity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        d.b0.c.l.e(activity, "activity");
        d.b0.c.l.e(onDismiss, "onDismiss");
        // Inflated with no parent, so the root's layout params come from the PopupWindow rather
        // than from a container.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_commit_success, null);
        View closeView = contentView.findViewById(R.id.iv_close);
        d.b0.c.l.d(closeView, "this.findViewById(R.id.iv_close)");
        ((ImageView) closeView).setOnClickListener(view -> getPopupWindow().dismiss());
        View confirmView = contentView.findViewById(R.id.btn_confirm);
        d.b0.c.l.d(confirmView, "this.findViewById(R.id.btn_confirm)");
        ((Button) confirmView).setOnClickListener(view -> getPopupWindow().dismiss());
        d.b0.c.l.d(contentView, "from(activity).inflate(R\u2026pup.dismiss() }\n        }");
        this.contentView = contentView;
        // Builds the bottom popup that hosts the content view
        final class WindowFactory extends kotlin.jvm.internal.Lambda<PopupWindow> implements kotlin.jvm.functions.Function0<PopupWindow> {
            @Override
            public PopupWindow invoke() {
                // Full width (-1, MATCH_PARENT), content height (-2, WRAP_CONTENT), and focusable
                // so it receives key input such as back.
                PopupWindow window = new PopupWindow(AuthPopupHolder.this.contentView, -1, -2, true);
                kotlin.jvm.functions.Function0<kotlin.Unit> dismissCallback = onDismiss;
                window.setFocusable(true);
                // A transparent background is set together with outside-touchable, so taps outside
                // the content can close the window.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                window.setAnimationStyle(R.style.ZKSPopup_Bottom);
                window.setOnDismissListener(new PopupDismissCallback(dismissCallback));
                return window;
            }

            public WindowFactory() {
                super(0);
            }
        }
        this.popupWindow$delegate = r.g.a.k.O2(new WindowFactory());
    }

    public final PopupWindow getPopupWindow() {
        return (PopupWindow) this.popupWindow$delegate.getValue();
    }
}
