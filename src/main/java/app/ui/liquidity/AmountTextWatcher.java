/*
 * Reacts to edits in the tokenB amount field by turning the typed text into a number and updating
 * the view model's amounts. Edits count only while etAmountB has focus; text set while it lacks
 * focus is ignored. When the pool metadata is marked inverted, the tokenA amount is derived from
 * the pool rate and written to amountA and amountPair. Otherwise only the second element of
 * amountPair changes. The before- and on-change callbacks are empty.
 */
package app.ui.liquidity;

import d.b0.c.l;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

public final class AmountTextWatcher implements TextWatcher {
    public final AddLiquidityFragment this$0;

    public AmountTextWatcher(AddLiquidityFragment addLiquidityFragment) {
        this.this$0 = addLiquidityFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        EditText editText = this.this$0.etAmountB;
        // A null etAmountB is not tolerated: its name is passed to l.l and then throw null raises
        // a NullPointerException.
        if (editText == null) {
            l.l("etAmountB");
            throw null;
        } else if (editText.hasFocus() && editable != null) {
            String obj = editable.toString();
            if (obj != null) {
                AddLiquidityViewModel1 viewModel = this.this$0.getViewModel();
                Result2<LiquidityMeta> result = viewModel.liquidityResult.getValue();
                LiquidityMeta input;
                if (result == null) {
                    input = null;
                } else {
                    input = AmountFormatter.dataOrNull(result);
                }
                if (input != null) {
                    PairMetadata pool = input.pairMetadata;
                    if (pool != null) {
                        // If d.g0.g.R returns null for the text, the amounts are left unchanged.
                        BigDecimal decimal = d.g0.g.R(obj);
                        if (decimal != null) {
                            if (pool.inverted) {
                                // The pool price fixes the amount of the first token
                                BigDecimal amount1Decimal = decimal.multiply(pool.rateFor(pool.otherToken(input.baseToken)));
                                // The displayed tokenA amount is rounded DOWN to baseToken's
                                // decimals, while amountPair keeps the unrounded product.
                                viewModel.amountA.setValue(AmountFormatter.formatDecimal(amount1Decimal, input.baseToken.getDecimals(), java.math.RoundingMode.DOWN));
                                // Example: typing 3 with a rate of 1.5 stores the pair (4.5, 3).
                                viewModel.amountPair.setValue(new AccountPagePair<>(amount1Decimal, decimal));
                            } else {
                                // The first amount comes from the existing pair, or zero if none
                                // exists, and only the typed value replaces the second.
                                AccountPagePair<BigDecimal, BigDecimal> current = viewModel.amountPair.getValue();
                                AccountPagePair<BigDecimal, BigDecimal> pair = current == null
                                        ? new AccountPagePair<>(BigDecimal.ZERO, BigDecimal.ZERO) : current;
                                viewModel.amountPair.setValue(new AccountPagePair<>(pair.first, decimal));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
