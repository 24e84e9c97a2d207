package app.transfer.ui;

import android.view.View;

/**
 * Hides the overlay mask; throws if vMask was never bound.
 */
public final class HideMaskAction2 extends d.b0.c.m_2 implements d.b0.b.a {
    public final TransferL2Fragment fragment;

    public HideMaskAction2(TransferL2Fragment transferL2Fragment) {
        super(0);
        this.fragment = transferL2Fragment;
    }

    @Override
    public Object b() {
        View view = this.fragment.vMask;
        if (view != null) {
            view.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
