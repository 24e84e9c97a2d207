/*
 * Divider decoration for the records list: an ItemDecoration built from the given context, whose
 * getDividerDrawableResId returns R.drawable.divider_gray.
 */
package app.pages.records;

import app.ui.ItemDecoration;

import org.meltanor.walletv3.R;

public final class RecordsDividerDecoration extends ItemDecoration {
    public RecordsDividerDecoration(android.content.Context activity) {
        super(activity);
        d.b0.c.l.d(activity, "requireActivity()");
    }

    @Override
    public int getDividerDrawableResId() {
        return R.drawable.divider_gray;
    }
}
