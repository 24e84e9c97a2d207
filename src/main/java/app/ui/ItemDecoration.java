package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Vertical-list divider (orientation 1) whose drawable comes from the subclass's resource id. The
 * drawable is wrapped in an InsetDrawable that indents it on the left and right by 20
 * density-independent pixels.
 */
public abstract class ItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public final Context context;
    public final Drawable dividerDrawable;

    public ItemDecoration(Context context2) {
        super(context2, 1);
        d.b0.c.l.e(context2, "context");
        this.context = context2;
        // getDividerInset reads this.context, so the field must be set before this point;
        // getDividerDrawableResId runs inside the constructor, before subclass fields are
        // initialised.
        Drawable drawable = context2.getResources().getDrawable(getDividerDrawableResId());
        d.b0.c.l.d(drawable, "context.resources.getDra\u2026etDividerDrawableResId())");
        this.dividerDrawable = drawable;
        setDrawable(new InsetDrawable(drawable, getDividerInset(), 0, getDividerInset(), 0));
    }

    public abstract int getDividerDrawableResId();

    public final int getDividerInset() {
        // Converts 20dp to whole pixels by truncation: at density 2.75, 20 * 2.75 = 55 px; at
        // density 1.5 it is 30 px.
        return (int) (20 * this.context.getResources().getDisplayMetrics().density);
    }
}
