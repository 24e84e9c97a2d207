/*
 * Setup function handed to BaseDialog. Given the inflated root view and the dialog, it sets the
 * title and content, replaces the button labels only when texts were given, and attaches confirm
 * and cancel listeners that both receive the dialog. It returns d.v_2.a once the views are wired.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import org.meltanor.walletv3.R;

public final class ConfirmDialogSetup extends d.b0.c.m_2 implements d.b0.b.p_2 {
    public final String title;
    public final String content;
    public final String confirmText;
    public final String cancelText;
    public final d.b0.b.a<d.v_2> onConfirm;
    public final d.b0.b.a<d.v_2> onCancel;

    public ConfirmDialogSetup(String title, String content, String confirmText, String cancelText, d.b0.b.a<d.v_2> onConfirm, d.b0.b.a<d.v_2> onCancel) {
        super(2);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public Object k(Object viewObject, Object dialogObject) {
        View view = (View) viewObject;
        q.p.b.l dialog = (q.p.b.l) dialogObject;
        d.b0.c.l.e(view, "view");
        d.b0.c.l.e(dialog, "dialog");
        // The layout must contain tv_title, tv_content, tv_confirm and tv_cancel as TextViews; a
        // view of another type fails the cast.
        View titleRaw = view.findViewById(R.id.tv_title);
        d.b0.c.l.d(titleRaw, "view.findViewById(R.id.tv_title)");
        TextView titleView = (TextView) titleRaw;
        View contentRaw = view.findViewById(R.id.tv_content);
        d.b0.c.l.d(contentRaw, "view.findViewById(R.id.tv_content)");
        TextView contentView = (TextView) contentRaw;
        View confirmRaw = view.findViewById(R.id.tv_confirm);
        d.b0.c.l.d(confirmRaw, "view.findViewById(R.id.tv_confirm)");
        TextView confirmView = (TextView) confirmRaw;
        View cancelRaw = view.findViewById(R.id.tv_cancel);
        d.b0.c.l.d(cancelRaw, "view.findViewById(R.id.tv_cancel)");
        TextView cancelView = (TextView) cancelRaw;
        titleView.setText(title);
        contentView.setText(content);
        // Filters out null
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        // A null cancelText keeps the label the layout defines.
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
        // Both listeners get the dialog object, so each button acts on the dialog that owns it.
        confirmView.setOnClickListener(new ConfirmDialogClickListener(dialog, onConfirm));
        // onCancel may be null here; CancelDialogClickListener checks it before calling.
        cancelView.setOnClickListener(new CancelDialogClickListener(dialog, onCancel));
        return d.v_2.a;
    }
}
