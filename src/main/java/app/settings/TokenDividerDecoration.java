/*
 * Divider decoration for the token list, built from the fragment's activity. It draws
 * R.drawable.divider_gray, the same drawable used by the records list.
 */
package app.settings;

import app.ui.ItemDecoration;

import org.meltanor.walletv3.R;
import androidx.fragment.app.FragmentActivity;

public final class TokenDividerDecoration extends ItemDecoration {
    public TokenDividerDecoration(FragmentActivity activity) {
        super(activity);
        d.b0.c.l.d(activity, "requireActivity()");
    }

    @Override
    public int getDividerDrawableResId() {
        return R.drawable.divider_gray;
    }
}
