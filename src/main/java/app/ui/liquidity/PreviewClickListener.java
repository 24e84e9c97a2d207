/*
 * On click, reads the fragment's previewData and, only when it is non-null, builds a PreviewTask
 * around the fragment and that data and hands it on with a scope derived from the owner that P()
 * returns; clicks without preview data do nothing.
 */
package app.ui.liquidity;

import android.view.View;

import app.entity.PreviewData;

/**
 * Starts the preview coroutine in the view lifecycle scope when preview data is present.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final AddLiquidityFragment fragment;

    public PreviewClickListener(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public final void onClick(View view) {
        AddLiquidityFragment fragment = this.fragment;
        PreviewData previewData = fragment.previewData;
        if (previewData != null) {
            q.s.w_2 owner = fragment.P();
            d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), null, 0, new PreviewTask(fragment, previewData, null), 3, null);
        }
    }
}
