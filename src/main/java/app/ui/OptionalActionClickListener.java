/*
 * Listener for InfoItemsDialog that dismisses the dialog and then runs its onConfirm callback when
 * one is set.
 */
package app.ui;

import android.view.View;

public final class OptionalActionClickListener implements View.OnClickListener {
    public final InfoItemsDialog owner;
    public OptionalActionClickListener(InfoItemsDialog owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        d.b0.c.l.e(owner, "this$0");
        owner.dismiss();
        final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = this.owner.onConfirm;
        // onConfirm is optional; when it is null the click only dismisses.
        if (onConfirm != null) {
            onConfirm.invoke();
        }
    }
}
