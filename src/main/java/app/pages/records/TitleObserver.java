/*
 * Writes each emitted title string into the fragment's title label.
 */
package app.pages.records;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TitleObserver implements Observer {

    public final TokenTransRecordFragment fragment;

    /**
     * @param it Title text.
     */
    @Override
    public final void onChanged(Object it) {
        final TextView tvTitle = this.fragment.tvTitle;
        if (tvTitle == null) {
            // This is raised when a title arrives before the label is bound; the helper always
            // throws, so the next line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        }
        tvTitle.setText((String) it);
    }

    public TitleObserver(TokenTransRecordFragment fragment) { super(); this.fragment = fragment; }
}
