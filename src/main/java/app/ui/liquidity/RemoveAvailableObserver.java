/*
 * Builds the available-amount label for the remove-liquidity screen on a MediatorLiveData. Both
 * branches fill the pattern_available string through String.format. A failure inserts the
 * text_none string. A success inserts the formatted removable amount of token B from PoolPosition,
 * followed by the symbol of token B. Results other than Failure and Success leave the label as it
 * was.
 */
package app.ui.liquidity;

import java.util.Arrays;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.utils.Resource;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAvailableObserver implements Observer {
    public final MediatorLiveData arg$0;
    public final RemoveLiquidityViewModel arg$1;

    public RemoveAvailableObserver(MediatorLiveData mediatorLiveData, RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.arg$0 = mediatorLiveData;
        this.arg$1 = removeLiquidityViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.arg$0;
        RemoveLiquidityViewModel removeLiquidityViewModel = this.arg$1;
        Resource.Result2 result2 = (Resource.Result2) obj;
        Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
        Intrinsics.checkNotNullParameter(removeLiquidityViewModel, "this$0");
        if (result2 instanceof Resource.Result2.Failure) {
            String pattern = removeLiquidityViewModel.context.getString(R.string.pattern_available);
            Intrinsics.checkNotNullExpressionValue(pattern, "context.getString(R.string.pattern_available)");
            Object[] objArr = new Object[1];
            objArr[0] = removeLiquidityViewModel.context.getString(R.string.text_none);
            // String.format uses the default locale. Arrays.copyOf copies the one-element argument
            // array before it is spread into the pattern.
            String format = String.format(pattern, Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
            mutableLiveData.setValue(format);
        }
        if (result2 instanceof Resource.Result2.Success) {
            // computeRemoveAmountB is formatted with the arguments 6, null and 2, unlike the 18
            // used by AvailableLabelObserver.
            String formatDecimalDefaults = AmountFormatter.formatDecimalDefaults(((PoolPosition) ((Resource.Result2.Success) result2).data).computeRemoveAmountB(), 6, null, 2);
            String pattern = removeLiquidityViewModel.context.getString(R.string.pattern_available);
            Intrinsics.checkNotNullExpressionValue(pattern, "context.getString(R.string.pattern_available)");
            String format = String.format(pattern, Arrays.copyOf(new Object[]{formatDecimalDefaults}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
            // Two spaces separate the filled pattern from the symbol. If the filled pattern is P
            // and the symbol of tokenB is ABC, the value is P followed by two spaces and then ABC.
            mutableLiveData.setValue(format + "  " + ((PoolPosition) ((Resource.Result2.Success) result2).data).lpComplete.tokenB.getSymbol());
        }
    }
}
