/*
 * Handles the answer to a withdraw confirmation prompt. A true answer shows the fragment's loading
 * dialog and starts ClassicWithdrawAuthCoroutine for the stored fragment and transaction; a false
 * answer does nothing.
 */
package app.withdraw;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.transaction.component.TxComponentWithdraw;
import app.ui.loadlist.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Withdraw callback: submits the request once the user confirmed it.
 */
public final class WithdrawSuccessAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

	public final ClassicWithdrawFragment fragment;

	public final TxComponentWithdraw transaction;

	public WithdrawSuccessAction(ClassicWithdrawFragment finalizeFragment,
						  TxComponentWithdraw tx) {
		super(1);
		fragment = finalizeFragment;
		transaction = tx;
	}

	@Override
	public Unit invoke(Boolean var1) {
		// The Boolean is unboxed, so a null answer throws NullPointerException.
		boolean confirm = var1;
		if (confirm) {
			this.fragment.showDialog(false, null);
			LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
			Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
			// The auth coroutine runs on the IO dispatcher inside the view's lifecycle scope, so
			// destroying the view cancels it.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT,
					(scope, continuation) -> ClassicWithdrawAuthCoroutineKt.ClassicWithdrawAuthCoroutine(scope, this.fragment, transaction, continuation));
		}
		return Unit.INSTANCE;
	}
}
