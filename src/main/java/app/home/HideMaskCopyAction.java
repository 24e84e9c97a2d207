/*
 * Function that sets the home activity's mask view INVISIBLE (4), keeping its space in the layout;
 * it does the same as HideMaskAction.
 */
package app.home;

import android.view.View;

import d.b0.c.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.pages.home.MeltaNorHomeActivity;

public final class HideMaskCopyAction extends Lambda<Unit> implements Function0<Unit> {
    public final MeltaNorHomeActivity activity;

    public HideMaskCopyAction(MeltaNorHomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        View view = this.activity.vMask;
        // A null vMask goes to l.l with the field name and then to throw null, so setVisibility
        // only runs on a real view.
        if (view == null) {
            l.l("vMask");
            throw null;
        }
        view.setVisibility(4);
        return Unit.INSTANCE;
    }
}
