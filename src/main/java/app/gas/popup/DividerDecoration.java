/*
 * Gives the shared ItemDecoration the divider_gray drawable; the activity is only passed on to the
 * superclass constructor.
 */
package app.gas.popup;

import android.app.Activity;

import org.meltanor.walletv3.R;

import app.ui.ItemDecoration;

public final class DividerDecoration extends ItemDecoration {
    public DividerDecoration(Activity activity) {
        super(activity);
    }

    @Override
    public int getDividerDrawableResId() {
        return R.drawable.divider_gray;
    }
}
