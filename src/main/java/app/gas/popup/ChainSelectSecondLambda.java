/*
 * One-argument function used as the action of the second chain item in ChainSelectPopup: it casts
 * the argument to Chain, throws on null, hands it to onChainSelected and returns Unit.
 */
package app.gas.popup;

import app.chain.Chain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChainSelectSecondLambda extends Lambda implements Function1 {
    public final Function1<Chain, Unit> onChainSelected;

    @Override
    public Object invoke(Object o) {
        Chain chain = (Chain) o;
        Intrinsics.checkNotNullParameter(chain, "chain");
        onChainSelected.invoke(chain);
        return Unit.INSTANCE;
    }

    public ChainSelectSecondLambda(Function1<? super Chain, Unit> onChainSelected) {
        // The 1 passed to super declares that this function takes one argument.
        super(1);
        this.onChainSelected = (Function1<Chain, Unit>) onChainSelected;
    }
}
