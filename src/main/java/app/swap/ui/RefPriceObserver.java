/*
 * Writes each observed string into the fragment's rate text view; TextView shows a null string as
 * empty text, and if the view is not bound the method ends by throwing.
 */
package app.swap.ui;

import androidx.lifecycle.Observer;

import android.widget.TextView;

public final class RefPriceObserver implements Observer {
    public final SwapFragment fragment;

    public RefPriceObserver(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public final void onChanged(Object o) {
        SwapFragment swapFragment = this.fragment;
        String str = (String) o;
        int i = SwapFragment.DEFAULT_OFFSET;
        d.b0.c.l.e(swapFragment, "this$0");
        TextView rateText = swapFragment.rateText;
        if (rateText != null) {
            rateText.setText(str);
        } else {
            d.b0.c.l.l("tvRefPrice");
            throw null;
        }
    }
}
