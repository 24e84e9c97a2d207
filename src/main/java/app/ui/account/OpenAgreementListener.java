/*
 * Click handler that shows the MnemonicGenerateFragment dialog, then starts
 * FetchAppSyncConfCoroutine in the lifecycle scope of the fragment's view.
 */
package app.ui.account;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import d.b0.c.l;

public final class OpenAgreementListener implements View.OnClickListener {
    public final MnemonicGenerateFragment fragment;

    public OpenAgreementListener(MnemonicGenerateFragment mnemonicGenerateFragment) {
        this.fragment = mnemonicGenerateFragment;
    }

    @Override
    public final void onClick(View view) {
        MnemonicGenerateFragment mnemonicGenerateFragment = this.fragment;
        l.e(mnemonicGenerateFragment, "this$0");
        mnemonicGenerateFragment.showDialog(true, null);
        // The view lifecycle owner is used, not the fragment's own, so the work is bound to the
        // view; getViewLifecycleOwner() throws if the view does not exist yet.
        LifecycleOwner lifecycleOwner = mnemonicGenerateFragment.getViewLifecycleOwner();
        l.d(lifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new FetchAppSyncConfCoroutine(mnemonicGenerateFragment), 3, null);
    }
}
