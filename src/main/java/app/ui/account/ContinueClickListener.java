package app.ui.account;

import android.view.View;

import app.ui.loadlist.BaseFragment;

/**
 * Continue button handler for ImportPrivateKeyFragment.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final ImportPrivateKeyFragment fragment;

    @Override
    public final void onClick(View view) {
        ImportPrivateKeyFragment importPrivateKeyFragment = this.fragment;
        int i = ImportPrivateKeyFragment.defaultFlag;
        d.b0.c.l.e(importPrivateKeyFragment, "this$0");
        // The dialog is shown first, so it is already up while ImportKeyAgreementCoroutine runs.
        BaseFragment.showDialog$default(importPrivateKeyFragment, false, null, 3, null);
        q.s.w_2 viewLifecycleOwner = importPrivateKeyFragment.P();
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), null, 0, new ImportKeyAgreementCoroutine(importPrivateKeyFragment, null), 3, null);
    }

    public ContinueClickListener(ImportPrivateKeyFragment fragment) {
        this.fragment = fragment;
    }
}
