/*
 * Feeds typed sell amounts back into the view model. While the sell field has focus, each edit is
 * parsed into a BigDecimal and stored in amountInput. Its share of the matching layer balance is
 * stored in slippageInput, on the same 0..10000 scale that PercentageSeekBarListener uses. Text
 * set while the field lacks focus, as SellAmountObserver does, is ignored, which keeps the two
 * from looping.
 */
package app.swap.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.channel.utils.result.Result2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1;

public final class SellAmountWatcher implements TextWatcher {
    public final SwapFragment fragment;

    public SellAmountWatcher(SwapFragment swapFragment) {
        this.fragment = swapFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        SwapViewModel1 viewModel;
        EditText amountInput = this.fragment.sellAmountInput;
        if (amountInput != null) {
            // Edits made without focus, and a null editable, are ignored.
            if (amountInput.hasFocus()) {
                if (editable != null) {
                    String obj = editable.toString();
                    if (obj != null) {
                        viewModel = this.fragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        d.b0.c.l.e(obj, "input");
                        BigDecimal decimal = d.g0.g.R(obj);
                        // Text for which d.g0.g.R returns null counts as zero.
                        if (decimal == null) {
                            decimal = BigDecimal.ZERO;
                        }
                        int i = 0;
                        // Zero sets both the amount and the share to zero and needs no swap info.
                        if (d.b0.c.l.a(decimal, BigDecimal.ZERO)) {
                            viewModel.amountInput.setValue(BigDecimal.ZERO);
                            viewModel.slippageInput.setValue(0);
                            return;
                        }
                        Result2<SwapMetaData> result2 = viewModel.swapInfo.getValue();
                        if (result2 instanceof Result2.Success) {
                            SwapMetaData meta = (SwapMetaData) ((Result2.Success) result2).value;
                            if (meta.lpMeta != null) {
                                BigDecimal balance = meta.getMatchingLayerBalance().amountDecimal;
                                // Without successful swap info, an lpMeta and a positive balance,
                                // nothing is stored, so amountInput keeps its previous value.
                                if (balance.compareTo(BigDecimal.ZERO) > 0) {
                                    // The ratio has six decimal places, rounded HALF_DOWN. For
                                    // input 2 against a balance of 8 it is 0.250000, giving 2500;
                                    // any input of 8 or more gives the capped 10000.
                                    BigDecimal ratio = decimal.divide(balance, 6, RoundingMode.HALF_DOWN);
                                    // share of the balance, scaled so that 10000 means 100%
                                    if (ratio.compareTo(BigDecimal.ONE) < 0) {
                                        // The cast to int truncates, so a ratio of 0.123456
                                        // becomes 1234.
                                        i = (int) (ratio.doubleValue() * 10000);
                                    } else {
                                        i = 10000;
                                    }
                                    viewModel.amountInput.setValue(decimal);
                                    viewModel.slippageInput.setValue(Integer.valueOf(i));
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            d.b0.c.l.l("etSellAmount");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
