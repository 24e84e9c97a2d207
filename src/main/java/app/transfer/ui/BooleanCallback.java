/*
 * Carries a transfer list fragment and its TxComponentTransferL1 session until a confirmation
 * result arrives, then passes both to AuthPopupCoroutine.
 */
package app.transfer.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import app.transaction.component.TxComponentTransferL1;
import app.ui.loadlist.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the confirmation result; when it is true,
 * calls [BaseFragment.showLoading] and launches [AuthPopupCoroutine]
 * in the view lifecycle scope.
 */
public final class BooleanCallback extends Lambda implements Function1 {
    public final TransferL1Fragment listFragment;
    public final TxComponentTransferL1 session;

    public BooleanCallback(TransferL1Fragment listFragment, TxComponentTransferL1 session) {
        // Arity 1 matches the single Boolean argument of invoke.
        super(1);
        this.listFragment = listFragment;
        this.session = session;
    }

    @Override
    public Object invoke(Object o) {
        // A null result would throw NullPointerException when unboxed in the if test.
        Boolean isOk = (Boolean) o;

        if (isOk) {
            listFragment.showLoading();

            // The scope belongs to the view lifecycle owner, so the coroutine is cancelled when
            // the fragment's view is destroyed.
            d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(listFragment.getViewLifecycleOwner()),
                    m.a.q0.b, 0,
                    new AuthPopupCoroutine(
                            listFragment, session), 2,
                    null);

        }
        // A false result does nothing; Unit is returned either way to satisfy Function1.
        return Unit.INSTANCE;
    }
}
