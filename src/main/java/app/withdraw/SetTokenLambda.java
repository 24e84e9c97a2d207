/*
 * One-argument callback, with arity 1 passed to the Lambda constructor, that forwards a picked
 * Token to ClassicWithdrawFragment's view model through setToken.
 */
package app.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.app.data.Token;

public final class SetTokenLambda extends Lambda<Unit> implements Function1<Token, Unit> {
    public final ClassicWithdrawFragment fragment;

    public SetTokenLambda(ClassicWithdrawFragment classicWithdrawFragment) {
        super(1);
        this.fragment = classicWithdrawFragment;
    }

    @Override
    public Unit invoke(Token token) {
        // A null token throws here, before the view model sees it.
        Intrinsics.checkNotNullParameter(token, "token");
        this.fragment.getViewModel().setToken(token);
        return Unit.INSTANCE;
    }
}
