/*
 * Receives a yes/no answer and, on yes, starts a coroutine that runs popupAuthCoroutine with the
 * fragment and the stored fast withdraw component.
 */
package app.withdraw;

import androidx.lifecycle.LifecycleOwnerKt;

import app.transaction.component.TxComponentFastWithdraw;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmLaunchAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FastWithdrawFragment owner;
    /**
     * The component passed to popupAuthCoroutine is fixed when the action is built.
     */
    public final TxComponentFastWithdraw $model;

    @Override
    public Unit invoke(Boolean obj) {
        // false does nothing. The coroutine runs in the view lifecycle's scope.
        if (obj) {
            // The scope belongs to the view lifecycle owner, so the coroutine is cancelled when
            // the fragment's view is destroyed. DEFAULT start schedules it right away.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.owner.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> PopupAuthCoroutineKt.popupAuthCoroutine(this.owner, this.$model, continuation));
        }
        return Unit.INSTANCE;
    }

    public ConfirmLaunchAction(FastWithdrawFragment fastWithdrawFragment, TxComponentFastWithdraw walletAccount) {
        super(1);
        this.owner = fastWithdrawFragment;
        this.$model = walletAccount;
    }
}
