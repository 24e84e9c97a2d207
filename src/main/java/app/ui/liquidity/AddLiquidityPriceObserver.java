/*
 * Formats the add-liquidity info carried by a Result2 into a one-line price and hands it to
 * liveData.l. An error, or a success whose pair is null, gives the none string from the view
 * model's context. A success whose pair has no price for the chosen token gives nothing, so the
 * previous text stays.
 */
package app.ui.liquidity;

import java.math.BigDecimal;

import app.data.result.Result2;
import app.util.CommonUtils;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;

public final class AddLiquidityPriceObserver implements g0 {
    public final d0 liveData;
    public final AddLiquidityViewModel1 viewModel;

    public AddLiquidityPriceObserver(d0 liveData, AddLiquidityViewModel1 addLiquidityViewModel1) {
        this.liveData = liveData;
        this.viewModel = addLiquidityViewModel1;
    }

    @Override
    public final void a(Object obj) {
        f0 liveData = this.liveData;
        AddLiquidityViewModel1 viewModel = this.viewModel;
        Result2 result = (Result2) obj;
        // The error branch does not return, but the success check below cannot also match, so at
        // most one value is handed on per call.
        if (result instanceof Result2.Error) {
            liveData.l(viewModel.context.getString(R.string.text_none));
        }
        if (result instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) result;
            AddLiquidityInfo info = (AddLiquidityInfo) success.data;
            LiquidityPair pair = info.pair;
            String text;
            if (pair == null) {
                text = viewModel.context.getString(R.string.text_none);
            } else {
                BigDecimal price = pair.priceOf(info.token);
                // Returning here skips liveData.l entirely instead of writing the none string.
                if (price == null) {
                    return;
                }
                AddLiquidityInfo info1 = (AddLiquidityInfo) success.data;
                Token baseToken = info1.token;
                Token quoteToken = info1.pair.otherToken(baseToken);
                // "1<base>=<price><quote>"
                StringBuilder builder = CommonUtils.newBuilder('1');
                CommonUtils.appendTokenSymbolChar(baseToken, builder, '=');
                // With a price of 2.5 for base symbol A against quote B, the builder yields text
                // like "1A=2.5B", with the number shaped by FormatUtils.formatDecimal using the
                // arguments 8 and 2.
                text = builder.append(FormatUtils.formatDecimal(price, 8, null, 2)).append(quoteToken.getSymbol()).toString();
            }
            liveData.l(text);
        }
    }
}
