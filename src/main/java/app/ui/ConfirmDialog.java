/*
 * Confirm-and-cancel dialog built on BaseDialog with the dialog_confirm_cancel layout. Its factory
 * packs the title, the content and the confirm action into a ConfirmDialogSetup, which fills and
 * wires the views once BaseDialog inflates them.
 */
package app.ui;

import java.util.Objects;

import org.meltanor.walletv3.R;

public final class ConfirmDialog extends BaseDialog {
    /**
     * Single shared factory; its constructor argument is not used.
     */
    public static final ConfirmDialogFactory Companion = new ConfirmDialogFactory(null);
    public static final class ConfirmDialogFactory {
        public ConfirmDialogFactory(d.b0.c.g g) {
        }

        // The optional texts and the cancel action are not passed on; the dialog always uses its defaults.
        public static ConfirmDialog create(ConfirmDialogFactory factory, String title, String content, d.b0.b.a onConfirm, d.b0.b.a onCancel, String confirmText, String cancelText, int mask) {
            Objects.requireNonNull(factory);
            d.b0.c.l.e(title, "title");
            d.b0.c.l.e(content, "content");
            d.b0.c.l.e(onConfirm, "onConfirm");
            // The button texts are null, so ConfirmDialogSetup keeps the layout's own labels, and
            // the null cancel action makes the cancel button run no callback.
            ConfirmDialogSetup confirmDialogSetup = new ConfirmDialogSetup(title, content, null, null, onConfirm, null);
            return new ConfirmDialog(confirmDialogSetup, null);
        }
    }
    /**
     * The second argument is ignored; only setupViews reaches BaseDialog.
     */
    public ConfirmDialog(d.b0.b.p_2 setupViews, d.b0.c.g g) {
        super(R.layout.dialog_confirm_cancel, setupViews);
    }
}
