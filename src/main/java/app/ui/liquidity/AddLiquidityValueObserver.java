/*
 * Builds the LP amount and pool share text from add-liquidity confirm data and sets it on the
 * mediator; null data gives the none string instead.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.liquidity.AddLiquidityViewModel1;

public final class AddLiquidityValueObserver implements Observer {
    public final MediatorLiveData liveData;
    public final AddLiquidityViewModel1 viewModel;

    public AddLiquidityValueObserver(MediatorLiveData liveData, AddLiquidityViewModel1 addLiquidityViewModel1) {
        this.liveData = liveData;
        this.viewModel = addLiquidityViewModel1;
    }

    @Override
    public final void onChanged(Object obj) {
        MutableLiveData liveData = this.liveData;
        AddLiquidityViewModel1 viewModel = this.viewModel;
        AddLiquidityConfirmData data = (AddLiquidityConfirmData) obj;
        String text;
        if (data == null) {
            text = viewModel.context.getString(R.string.text_none);
        } else {
            BigDecimal amount = data.computeLpAmount();
            // Both values are computed by the confirm data itself. The share is then checked
            // against 0.0001, so 0.00005 shows "<0.01%" while exactly 0.0001 goes to
            // formatPercent.
            BigDecimal share = data.computeShareRatio();
            // shares below 0.01% are shown as "<0.01%"
            String shareText = share.compareTo(new BigDecimal(String.valueOf(0.0001))) == -1 ? "<0.01%"
                    : FormatUtils.formatPercent(share, 2, false, 2);
            // Amount and share are joined with no space, so the share text follows the amount
            // inside parentheses, such as "(<0.01%)".
            text = FormatUtils.formatDecimal(amount, 6, null, 2) + "(" + shareText + ")";
        }
        liveData.setValue(text);
    }
}
