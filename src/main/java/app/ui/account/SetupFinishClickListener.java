package app.ui.account;

import android.view.View;

/**
 * Closes ImportWalletOptionFragment's host activity on click without setting a result.
 */
public final class SetupFinishClickListener implements View.OnClickListener {
    public final ImportWalletOptionFragment fragment;

    @Override
    public final void onClick(View view) {
        q.p.b.m_2 fragment = this.fragment;
        int i = ImportWalletOptionFragment.defaultFlag;
        d.b0.c.l.e(fragment, "this$0");
        fragment.D0().finish();
    }

    public SetupFinishClickListener(ImportWalletOptionFragment fragment) {
        this.fragment = fragment;
    }
}
