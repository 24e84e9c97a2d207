package app.withdraw;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.transaction.component.TxComponentWithdraw;
import app.ui.loadlist.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Withdraw callback: submits the request once the user confirmed it.
 */
public final class WithdrawSuccessAction extends Lambda implements Function1 {

	public final ClassicWithdrawFragment fragment;

	public final TxComponentWithdraw transaction;

	public WithdrawSuccessAction(ClassicWithdrawFragment finalizeFragment,
						  TxComponentWithdraw tx) {
		super(1);
		fragment = finalizeFragment;
		transaction = tx;
	}

	@Override
	public Object invoke(Object var1) {
		// The argument is the user's confirmation; false does nothing.
		boolean confirm = (Boolean) var1;
		if (confirm) {
			BaseFragment.showLoadingDialog$default(this.fragment, false, null, 3, null);
			LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
			Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
			// The auth coroutine is started on the dispatcher passed here rather than the default
			// one, and it is cancelled along with the view lifecycle.
			d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), m.a.q0.b,
					null, new NftWithdrawAuthCoroutine(this.fragment, transaction,
							null), 2, null);
		}
		return Unit.INSTANCE;
	}
}
