/*
 * Turns each Result from the observed source into display text posted to the d0 target through l.
 * A Failure becomes the text_none string and a Success becomes the balance amount followed by its
 * token symbol. Any other Result kind leaves the target unchanged.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.repository.TokenBalance;
import app.core.wallet.util.result.Result;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;
import app.livedata.d0;

public final class AddPoolTextObserver implements Observer {

    public final d0 $this_apply;
    public final AddLiquidityViewModel1 viewModel;

    public AddPoolTextObserver(d0 liveData, AddLiquidityViewModel1 addLiquidityViewModel) {
        this.$this_apply = liveData;
        this.viewModel = addLiquidityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Failure) {
            // The placeholder is read from the view model's application context, so it follows the
            // current locale.
            this.$this_apply.l(this.viewModel.appContext.getString(R.string.text_none));
        }
        if (result instanceof Result.Success) {
            // The Success payload must be a LiquidityMeta; the amount is written with
            // toPlainString and no separator, so 1.50 and symbol ETH give "1.50ETH", and 1E-7 is
            // shown as 0.0000001 rather than in exponent form.
            TokenBalance tokenBalance = ((LiquidityMeta) ((Result.Success) result).data).getTokenBalance();
            d0 liveData = this.$this_apply;
            liveData.l(Intrinsics.stringPlus(tokenBalance.amountDecimal.toPlainString(), tokenBalance.token.getSymbol()));
        }
    }
}
