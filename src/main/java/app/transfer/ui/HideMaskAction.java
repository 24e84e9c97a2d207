/*
 * Zero-argument callback that sets the fragment's vMask view to INVISIBLE (4), which keeps its
 * layout space. If vMask is null it throws instead of returning Unit.
 */
package app.transfer.ui;

import android.view.View;

public final class HideMaskAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TransferL2Fragment fragment;

    public HideMaskAction(TransferL2Fragment transferL2Fragment) {
        super(0);
        this.fragment = transferL2Fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        View view = this.fragment.vMask;
        if (view != null) {
            view.setVisibility(4);
            return kotlin.Unit.INSTANCE;
        }
        d.b0.c.l.l("vMask");
        throw null;
    }
}
