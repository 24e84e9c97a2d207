/*
 * Builds the LP token balance label from each observed Result2 and sets it on
 * $this_deferredLiveDataOf. Every label starts with the lp_token string and ": ". A Failure adds
 * text_none, a Success adds the user's position amount, and any other result sets nothing.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import java.math.BigDecimal;

import app.channel.utils.result.Result2;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.liquidity.RemoveLiquidityViewModel;

public final class RemoveLiquidityStatusObserver implements Observer {
    public final MediatorLiveData $this_deferredLiveDataOf;
    public final RemoveLiquidityViewModel $this_apply;

    public RemoveLiquidityStatusObserver(MediatorLiveData d0Var, RemoveLiquidityViewModel removeLiquidityViewModel) {
        this.$this_deferredLiveDataOf = d0Var;
        this.$this_apply = removeLiquidityViewModel;
    }

    @Override // q.s.g0
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Failure) {
            this.$this_deferredLiveDataOf.setValue(this.$this_apply.context.getString(R.string.lp_token) + ": "
                    + this.$this_apply.context.getString(R.string.text_none));
        }
        if (result instanceof Result2.Success) {
            // The amount is amountDecimal of the position that findUserPosition returns for the
            // RemoveLiquidityMeta carried by the Success.
            BigDecimal balance = ((RemoveLiquidityMeta) ((Result2.Success) result).data).findUserPosition().amountDecimal;
            // Unlike the add-liquidity labels, this formats through AmountFormatter with 6 and
            // HALF_UP rounding.
            this.$this_deferredLiveDataOf.setValue(this.$this_apply.context.getString(R.string.lp_token) + ": "
                    + AmountFormatter.formatDecimal(balance, 6, java.math.RoundingMode.HALF_UP));
        }
    }
}
