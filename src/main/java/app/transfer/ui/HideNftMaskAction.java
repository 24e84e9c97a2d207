/*
 * Zero-argument callback that sets the TransferL1Fragment's maskView to INVISIBLE (4), which keeps
 * its layout space. If maskView is null it throws instead of returning Unit.
 */
package app.transfer.ui;

import android.view.View;

public final class HideNftMaskAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TransferL1Fragment fragment;

    public HideNftMaskAction(TransferL1Fragment transferL1Fragment) {
        super(0);
        this.fragment = transferL1Fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = this.fragment.maskView;
        if (view != null) {
            view.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
