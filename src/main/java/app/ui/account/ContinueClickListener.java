/*
 * Continue-button handler for ImportPrivateKeyFragment. It first shows the fragment's dialog. It
 * then passes a new ImportKeyAgreementCoroutine, together with the lifecycle scope of the
 * fragment's view, to u1.
 */
package app.ui.account;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ContinueClickListener implements View.OnClickListener {
    public final ImportPrivateKeyFragment fragment;

    @Override
    public final void onClick(View view) {
        ImportPrivateKeyFragment importPrivateKeyFragment = this.fragment;
        d.b0.c.l.e(importPrivateKeyFragment, "this$0");
        importPrivateKeyFragment.showDialog(true, null);
        // The view lifecycle owner exists only while the fragment's view does.
        // getViewLifecycleOwner throws IllegalStateException if there is no view, and its scope
        // ends when the view is destroyed.
        LifecycleOwner viewLifecycleOwner = importPrivateKeyFragment.getViewLifecycleOwner();
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, new ImportKeyAgreementCoroutine(importPrivateKeyFragment), 3, null);
    }

    public ContinueClickListener(ImportPrivateKeyFragment fragment) {
        this.fragment = fragment;
    }
}
