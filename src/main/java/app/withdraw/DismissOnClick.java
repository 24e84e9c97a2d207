/*
 * Dismisses the owning fragment's token popup on click. The popup is looked up when the click
 * happens, not when the listener is made.
 */
package app.withdraw;

import android.view.View;

public final class DismissOnClick implements View.OnClickListener {
    public final ClassicWithdrawFragment owner;

    public DismissOnClick(ClassicWithdrawFragment classicWithdrawFragment) {
        this.owner = classicWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getTokenPopView().dismiss();
    }
}
