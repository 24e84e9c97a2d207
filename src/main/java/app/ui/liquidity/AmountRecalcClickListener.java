/*
 * On click, fills in the tokenB amount from the user's available tokenB balance and stores a new
 * amounts pair on the view model. The available amount is the balance, minus the fee when the fee
 * is charged in tokenB, clamped at zero. If the pool has liquidity, the tokenA amount is derived
 * from the pool's inverse price and both text fields are set. Otherwise only the tokenB text
 * changes and the earlier tokenA amount is kept. Nothing happens without input or a pool.
 */
package app.ui.liquidity;

import android.view.View;

import java.math.BigDecimal;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;
import app.repository.TokenBalance;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;
import app.livedata.f0;

public final class AmountRecalcClickListener implements View.OnClickListener {
    public final AddLiquidityFragment $this_apply;

    public AmountRecalcClickListener(AddLiquidityFragment addLiquidityFragment) {
        this.$this_apply = addLiquidityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddLiquidityViewModel1 viewModel = this.$this_apply.getViewModel();
        Result2<LiquidityInput> result = viewModel.inputState.d();
        LiquidityInput input;
        if (result == null) {
            input = null;
        } else {
            input = CommonUtils.getDataOrNull(result);
        }
        if (input != null) {
            PoolInfo pool = input.pool;
            if (pool != null) {
                Token token = input.getTokenB();
                BigDecimal decimal;
                // With no tokenB chosen, the amount is zero, and the pair is still updated with
                // zero as its second value.
                if (token == null) {
                    decimal = BigDecimal.ZERO;
                } else {
                    TokenBalance balance = input.balances.getBalance(token);
                    // The fee is paid from the same token, so it is not available
                    if (input.fee.token.getId() == token.getId()) {
                        // Example: a tokenB balance of 10 with a fee of 0.3 in tokenB leaves 9.7.
                        decimal = balance.amount.subtract(input.fee.amount);
                    } else {
                        decimal = balance.amount;
                    }
                    // A fee larger than the balance would make the amount negative, so it is
                    // clamped to zero.
                    if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                        decimal = BigDecimal.ZERO;
                    }
                }
                boolean hasLiquidity = pool.hasLiquidity;
                // -1 is the decimals argument used only when getTokenB returns null.
                int defaultDecimals = -1;
                f0<AccountPagePair<BigDecimal, BigDecimal>> amounts;
                AccountPagePair<BigDecimal, BigDecimal> pair;
                if (hasLiquidity) {
                    // tokenA amount = tokenB amount × inverse price for tokenA, e.g. 9.7 tokenB at
                    // an inverse price of 2 gives 19.4 tokenA.
                    BigDecimal amount1Decimal = decimal.multiply(pool.getInversePrice(input.tokenA));
                    viewModel.amountAText.l(CommonUtils.formatDecimal(amount1Decimal, input.tokenA.getDecimals(), null, 2));
                    Token tokenB = input.getTokenB();
                    viewModel.amountBText.l(CommonUtils.formatDecimal(decimal, tokenB != null ? tokenB.getDecimals() : defaultDecimals, null, 2));
                    amounts = viewModel.amounts;
                    pair = new AccountPagePair<>(amount1Decimal, decimal);
                } else {
                    // Without liquidity, the tokenA amount stays as entered: the previous first
                    // value is reused, or zero when no pair exists yet.
                    AccountPagePair<BigDecimal, BigDecimal> current = viewModel.amounts.d();
                    AccountPagePair<BigDecimal, BigDecimal> previous = current == null
                            ? new AccountPagePair<>(BigDecimal.ZERO, BigDecimal.ZERO) : current;
                    Token tokenB = input.getTokenB();
                    viewModel.amountBText.l(CommonUtils.formatDecimal(decimal, tokenB != null ? tokenB.getDecimals() : defaultDecimals, null, 2));
                    amounts = viewModel.amounts;
                    pair = new AccountPagePair<>(previous.first, decimal);
                }
                // Both branches end here, handing on the new pair with the tokenA amount first and
                // the tokenB amount second.
                amounts.l(pair);
            }
        }
    }
}
