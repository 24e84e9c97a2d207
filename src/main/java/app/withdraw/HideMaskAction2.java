/*
 * Hides the fast withdraw fragment's mask view when invoked. FeePopupClickListener hands one of
 * these to the token popup it opens.
 */
package app.withdraw;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class HideMaskAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final FastWithdrawFragment owner;

    @Override
    public Unit invoke() {
        FastWithdrawFragment fastWithdrawFragment = this.owner;
        View view = fastWithdrawFragment.vMask;
        // An unbound vMask stops the call before any change. 4 is View.INVISIBLE, which keeps the
        // mask's layout space.
        if (view != null) {
            view.setVisibility(4);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public HideMaskAction2(FastWithdrawFragment fastWithdrawFragment) {
        super(0);
        this.owner = fastWithdrawFragment;
    }
}
