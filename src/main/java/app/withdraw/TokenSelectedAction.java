package app.withdraw;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel;

/**
 * Stores the token picked in the popup as the fast withdraw fee token.
 */
public final class TokenSelectedAction extends Lambda<Unit> implements Function1<Token, Unit> {
    public final FastWithdrawFragment owner;

    @Override
    public Unit invoke(Token token) {
        d.b0.c.l.e(token, "token");
        FastWithdrawViewModel viewModel = this.owner.getViewModel();
        // Later fee calculations work from this token: it becomes the account's fee token.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FastWithdrawFeeTokenCoroutineKt.fastWithdrawFeeTokenCoroutine(viewModel, token, continuation));
        return Unit.INSTANCE;
    }

    public TokenSelectedAction(FastWithdrawFragment fastWithdrawFragment) {
        super(1);
        this.owner = fastWithdrawFragment;
    }
}
