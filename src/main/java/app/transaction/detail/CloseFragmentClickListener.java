/*
 * On any click, calls finish() on the result of the held TransNftDetailFragment's D0 method; the
 * clicked view is not used.
 */
package app.transaction.detail;

import android.view.View;

/**
 * 关闭交易界面
 */
public final class CloseFragmentClickListener implements View.OnClickListener {

    public final TransNftDetailFragment fragment;

    public CloseFragmentClickListener(TransNftDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TransNftDetailFragment fragment = this.fragment;

        fragment.D0().finish();
    }

}
