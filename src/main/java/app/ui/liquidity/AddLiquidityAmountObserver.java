/*
 * Turns each liquidity lookup result into a price line for the add-liquidity screen and posts it
 * to a MediatorLiveData. A failure, or a success without pair metadata, shows the none text. A
 * success with metadata shows the other token's symbol against the price for the base token.
 */
package app.ui.liquidity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.math.BigDecimal;

import app.channel.utils.result.Result2;
import app.util.CommonUtils;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

public final class AddLiquidityAmountObserver implements Observer {
    public final MediatorLiveData mediator;
    public final AddLiquidityViewModel1 viewModel;

    public AddLiquidityAmountObserver(MediatorLiveData liveData, AddLiquidityViewModel1 viewModel2) {
        this.mediator = liveData;
        this.viewModel = viewModel2;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData mutableLiveData = this.mediator;
        AddLiquidityViewModel1 addLiquidityViewModel = this.viewModel;
        Result2 result2 = (Result2) obj;
        String str = null;
        // Failure and Success are tested separately, so a result of any other kind leaves the
        // mediator's value as it was.
        if (result2 instanceof Result2.Failure) {
            mutableLiveData.setValue(addLiquidityViewModel.context.getString(R.string.text_none));
        }
        if (result2 instanceof Result2.Success) {
            LiquidityMeta liquidityMeta = (LiquidityMeta) ((Result2.Success) result2).value;
            PairMetadata pairMetadata = liquidityMeta.pairMetadata;
            if (pairMetadata != null) {
                BigDecimal priceFor = pairMetadata.priceFor(liquidityMeta.baseToken);
                // With no price for the base token the method returns early, so the line keeps its
                // previous text instead of switching to the none text.
                if (priceFor == null) {
                    return;
                }
                Token baseToken = liquidityMeta.baseToken;
                Token otherToken = pairMetadata.otherToken(baseToken);
                StringBuilder newBuilderChar = CommonUtils.newBuilderChar('1');
                CommonUtils.appendTokenSymbolChar(otherToken, newBuilderChar, '=');
                // The price is formatted to 8 decimals, more than the 6 used for the rate line,
                // and is followed by the base token's symbol.
                str = newBuilderChar.append(FormatUtils.format(priceFor, 8, null, 2)).append(baseToken.getSymbol()).toString();
            } else {
                str = addLiquidityViewModel.context.getString(R.string.text_none);
            }
            mutableLiveData.setValue(str);
        }
    }
}
