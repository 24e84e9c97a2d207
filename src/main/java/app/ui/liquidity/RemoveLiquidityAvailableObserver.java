/*
 * Turns each remove-liquidity lookup result into an available-amount line and posts it to a
 * MediatorLiveData. It fills the pattern_available string resource with the none text on failure,
 * or with the available amount on success.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Arrays;

import app.common.result.Result2;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class RemoveLiquidityAvailableObserver implements Observer {
    public final MediatorLiveData mediator;
    public final RemoveLiquidityViewModel viewModel;

    public RemoveLiquidityAvailableObserver(MediatorLiveData liveData, RemoveLiquidityViewModel viewModel2) {
        this.mediator = liveData;
        this.viewModel = viewModel2;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.mediator;
        RemoveLiquidityViewModel removeLiquidityViewModel = this.viewModel;
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Result2.Failure) {
            String pattern = removeLiquidityViewModel.context.getString(R.string.pattern_available);
            // Arrays.copyOf of a one-element array gives another one-element array, which is
            // passed as the single format argument.
            String str = String.format(pattern, Arrays.copyOf(new Object[]{removeLiquidityViewModel.context.getString(R.string.text_none)}, 1));
            mutableLiveData.setValue(str);
        }
        if (result2 instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) result2;
            // The available amount is formatted to 6 decimals before it fills the pattern.
            String amount = FormatUtils.format(((RemoveLiquidityMeta) success.value).availableAmount(), 6, null, 2);
            String pattern = removeLiquidityViewModel.context.getString(R.string.pattern_available);
            String str = String.format(pattern, Arrays.copyOf(new Object[]{amount}, 1));
            // Only the success line appends two spaces and the LP token's symbol after the filled
            // pattern; results that are neither failure nor success post nothing.
            mutableLiveData.setValue(str + "  " + ((RemoveLiquidityMeta) success.value).lpComplete.token.getSymbol());
        }
    }
}
