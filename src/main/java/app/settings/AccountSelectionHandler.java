/*
 * No-argument function that makes the fragment's mask view invisible (4, View.INVISIBLE) and
 * returns Unit. It is the counterpart to AddClickListener, which makes the same view visible
 * before showing the account picker.
 */
package app.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountSelectionHandler extends Lambda<Unit> implements Function0<Unit> {
    public final AccountManagementFragment this$0;

    public AccountSelectionHandler(AccountManagementFragment accountManagementFragment) {
        super(0);
        this.this$0 = accountManagementFragment;
    }

    @Override
    public Unit invoke() {
        View view = this.this$0.maskView;
        if (view != null) {
            view.setVisibility(4);
            return Unit.INSTANCE;
        }
        // A null maskView ends in throw null instead of returning Unit.
        d.b0.c.l.l("vMask");
        throw null;
    }
}
