package app.transfer.ui;

import android.view.View;

/**
 * Hides the mask of TransferL1Fragment; the error names "vMask" although the field is maskView.
 */
public final class HideNftMaskAction extends d.b0.c.m_2 implements d.b0.b.a {
    public final TransferL1Fragment fragment;

    public HideNftMaskAction(TransferL1Fragment transferL1Fragment) {
        super(0);
        this.fragment = transferL1Fragment;
    }

    @Override
    public Object b() {
        View view = this.fragment.maskView;
        if (view != null) {
            view.setVisibility(4);
            return d.v_2.a;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
