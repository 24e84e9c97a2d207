package app.home;

import android.view.View;

import d.b0.b.a;
import d.b0.c.l;
import d.b0.c.m_2;
import d.v_2;

import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;

/**
 * Sets the activity's vMask to INVISIBLE, which keeps its layout space.
 */
public final class HideMaskCopyAction extends m_2 implements a {
    public final MeltaNorHomeActivity activity;

    public HideMaskCopyAction(MeltaNorHomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        View view = this.activity.vMask;
        if (view == null) {
            l.l("vMask");
            // Throwing null raises NullPointerException, so a null vMask never reaches
            // setVisibility.
            throw null;
        }
        view.setVisibility(4);
        return v_2.a;
    }
}
