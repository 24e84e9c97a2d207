/*
 * On any click, finishes the activity hosting the held TransDetailFragment; requireActivity throws
 * IllegalStateException if the fragment is not attached then.
 */
package app.transaction.detail;

import android.view.View;

/**
 * 关闭交易详情界面
 */
public final class CloseQuotesClickListener implements View.OnClickListener {
    public final TransDetailFragment fragment;

    public CloseQuotesClickListener(TransDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        TransDetailFragment fragment = this.fragment;

        fragment.requireActivity().finish();
    }

}
