/*
 * No-argument action that sets PwdSetupFragment's maskView to View.INVISIBLE (4). This hides the
 * view but keeps its layout space.
 */
package app.ui.account;

import android.view.View;

public final class HideOverlayAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final PwdSetupFragment fragment;

    @Override
    public Object b() {
        View view = this.fragment.maskView;
        // If maskView was never bound, the method ends through the vMask branch rather than
        // returning normally.
        if (view != null) {
            view.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }

    public HideOverlayAction(PwdSetupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
