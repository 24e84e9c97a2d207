/*
 * One-argument callback for the swap-fee fragment that acts only on true; false does nothing. On
 * true it shows a cancelable dialog and lowers the entered amount to 97.5%. It then converts that
 * amount to the token's integer units and passes a SwapCoroutine carrying the amount, account and
 * market wrapper to a call bound to the fragment's view lifecycle scope.
 */
package app.nft.attribute;

import java.math.BigDecimal;
import java.math.BigInteger;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.database.Account;

public final class SwapAmountLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final SwapFeeFragment fragment;

    public final BigDecimal inputAmount;

    public final Token token;

    public final Account account;

    public final L2NFTMarketWrapperWithAccount marketWrapper;

    public SwapAmountLambda(SwapFeeFragment fragment, BigDecimal inputAmount, Token token, Account account, L2NFTMarketWrapperWithAccount marketWrapper) {
        super(1);
        this.fragment = fragment;
        this.inputAmount = inputAmount;
        this.token = token;
        this.account = account;
        this.marketWrapper = marketWrapper;
    }

    @Override
    public Unit invoke(Boolean aBoolean) {
        if (aBoolean) {
            fragment.showCancelableDialog(true, null);
            // reduce amount(0.975)
            BigDecimal minAmount = inputAmount.multiply(new BigDecimal(String.valueOf(0.9750)));
            BigInteger amount = this.token.intoAmount(minAmount);
            d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new SwapCoroutine(this.fragment, this.account, this.marketWrapper, this.token, amount), 3, null);
        }
        return Unit.INSTANCE;
    }
}
