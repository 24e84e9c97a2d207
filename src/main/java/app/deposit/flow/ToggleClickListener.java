/*
 * Click handler on DepositNftFragment that only closes its switcher: it calls hide when isShowing
 * is true, does nothing otherwise and never opens it.
 */
package app.deposit.flow;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final DepositNftFragment fragment;
    @Override
    public final void onClick(View v) {
        DepositNftFragment this$0 = this.fragment;
        d.b0.c.l.e(this$0, "this$0");
        if (this$0.switcher.isShowing()) {
            this$0.switcher.hide();
        }
    }
    public ToggleClickListener(DepositNftFragment nftFragment) {
        this.fragment = nftFragment;
    }
}
