/*
 * On tap, first shows the fragment's dialog through BaseFragment.showDialog$default. It then
 * passes a new UpgradeCheckCoroutine bound to the fragment to d.a.a.a.w0.m.n1.c.u1, together with
 * m.a.q0.b and q.s.m_2.b applied to the view lifecycle owner returned by P().
 */
package app.settings;

import android.view.View;

import app.ui.loadlist.BaseFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public ReloadClickListener(AboutUsFragment aboutUsFragment) {
        this.fragment = aboutUsFragment;
    }

    @Override
    public final void onClick(View view) {
        AboutUsFragment aboutUsFragment = this.fragment;
        AboutUsFragment.Companion companion = AboutUsFragment.Companion;
        d.b0.c.l.e(aboutUsFragment, "this$0");
        BaseFragment.showDialog$default(aboutUsFragment, false, null, 3, null);
        q.s.w_2 viewLifecycleOwner = aboutUsFragment.P();
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        // Each tap builds a separate UpgradeCheckCoroutine, and this method does not itself stop a
        // second tap from starting another one.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), m.a.q0.b, 0, new UpgradeCheckCoroutine(aboutUsFragment, null), 2, null);
    }
}
