/*
 * Mirrors what the user types into the fragment's first amount field into the add-liquidity view
 * model. After each edit it parses the text. For an inverted pair it derives the second amount
 * from the pair's rate and publishes both the formatted second amount and the amount pair;
 * otherwise it replaces only the first value of the pair. The fragment's etAmountA must be
 * assigned before any edit arrives.
 */
package app.ui.liquidity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

public final class AddAmountTextWatcher implements TextWatcher {
    public final AddLiquidityFragment fragment;

    public AddAmountTextWatcher(AddLiquidityFragment addLiquidityFragment) {
        this.fragment = addLiquidityFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        EditText editText = this.fragment.etAmountA;
        if (editText != null) {
            // Only react to edits the user makes in this field
            if (editText.hasFocus() && editable != null) {
                String obj = editable.toString();
                if (obj != null) {
                    AddLiquidityViewModel1 viewModel = this.fragment.getViewModel();
                    Result2<LiquidityMeta> d2 = viewModel.liquidityResult.getValue();
                    LiquidityMeta liquidityMeta = d2 == null ? null : FormatUtils.unwrap(d2);
                    if (liquidityMeta != null) {
                        PairMetadata pairMetadata = liquidityMeta.pairMetadata;
                        if (pairMetadata != null) {
                            // Text that is not a valid number, such as a lone '.' or '-', gives
                            // null here, and then neither amount is changed.
                            BigDecimal R = StringsKt.toBigDecimalOrNull(obj);
                            if (R != null) {
                                if (pairMetadata.inverted) {
                                    // The second amount is the typed amount times the rate for the
                                    // base token; for example, 2 typed at a rate of 1.5 gives 3.0.
                                    BigDecimal multiply = R.multiply(pairMetadata.rateFor(liquidityMeta.baseToken));
                                    MutableLiveData<String> mutableLiveData = viewModel.amount2Text;
                                    Token selectedToken = liquidityMeta.selectedToken();
                                    // Formatted with the selected token's decimals, or with -1
                                    // when no token is selected.
                                    mutableLiveData.setValue(FormatUtils.format(multiply, selectedToken == null ? -1 : selectedToken.getDecimals(), null, 2));
                                    viewModel.amountPair.setValue(new AccountPagePair<>(R, multiply));
                                } else {
                                    // Keeps whatever second amount is already stored, or zero when
                                    // the pair was never set, so only the first side follows the
                                    // typing.
                                    AccountPagePair<BigDecimal, BigDecimal> d3 = viewModel.amountPair.getValue();
                                    if (d3 == null) {
                                        d3 = new AccountPagePair<>(BigDecimal.ZERO, BigDecimal.ZERO);
                                    }
                                    viewModel.amountPair.setValue(new AccountPagePair<>(R, d3.second));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only while etAmountA is still null, which throws
            // UninitializedPropertyAccessException; the throw null after it is never reached and
            // only satisfies the compiler's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("etAmountA");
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
