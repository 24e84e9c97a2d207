package app.ui.account;

import android.view.View;

import app.wallet.core.common.loadlist.BaseFragment;

import d.b0.c.l;

public final class OpenAgreementListener implements View.OnClickListener {
    public final MnemonicGenerateFragment fragment;

    public OpenAgreementListener(MnemonicGenerateFragment mnemonicGenerateFragment) {
        this.fragment = mnemonicGenerateFragment;
    }

    @Override
    public final void onClick(View view) {
        MnemonicGenerateFragment mnemonicGenerateFragment = this.fragment;
        int i = MnemonicGenerateFragment.DEFAULT_FLAG;
        l.e(mnemonicGenerateFragment, "this$0");
        // The dialog is shown first, then FetchAppSyncConfCoroutine is launched on a scope taken
        // from the view lifecycle owner rather than the fragment.
        BaseFragment.showDialog$default(mnemonicGenerateFragment, false, null, 3, null);
        q.s.w_2 lifecycleOwner = mnemonicGenerateFragment.P();
        l.d(lifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(lifecycleOwner), null, 0, new FetchAppSyncConfCoroutine(mnemonicGenerateFragment, null), 3, null);
    }
}
