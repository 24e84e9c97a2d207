/*
 * Click handler that dismisses the popup window the swap fragment returns from getPopupWindow; it
 * holds no state beyond the fragment reference.
 */
package app.swap.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SwapFragment fragment;

    public DismissClickListener(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onClick(View view) {
        SwapFragment swapFragment = this.fragment;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        swapFragment.getPopupWindow().dismiss();
    }
}
