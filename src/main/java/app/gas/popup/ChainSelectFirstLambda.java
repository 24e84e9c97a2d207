/*
 * One-argument function used as the action of the first chain item in ChainSelectPopup: it casts
 * the argument to Chain, throws on null, forwards it to onChainSelected and returns Unit.
 */
package app.gas.popup;

import app.chain.Chain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChainSelectFirstLambda extends Lambda implements Function1 {
    public final Function1<Chain, Unit> onChainSelected;

    @Override
    public Object invoke(Object o) {
        Chain chain = (Chain) o;
        Intrinsics.checkNotNullParameter(chain, "chain");
        onChainSelected.invoke(chain);
        return Unit.INSTANCE;
    }

    public ChainSelectFirstLambda(Function1<? super Chain, Unit> onChainSelected) {
        // The 1 passed to super is the function's arity.
        super(1);
        this.onChainSelected = (Function1<Chain, Unit>) onChainSelected;
    }
}
