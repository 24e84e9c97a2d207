/*
 * Redraws the L2 transfer form each time a new TransferL2Meta arrives: token symbol, available
 * balance, fee text, the zks tip, and fresh Max and submit listeners bound to that meta.
 */
package app.transfer.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;

public final class TransferMetaObserver implements Observer {
    public final TransferL2Fragment owner;

    public TransferMetaObserver(TransferL2Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        TransferL2Fragment owner = this.owner;
        TransferL2Meta meta = (TransferL2Meta) t;

        owner.tvToken.setText(meta.tokenBalance.token.getSymbol());

        TextView tvBalanceDesc = owner.tvBalanceDesc;
        StringBuilder sb = new StringBuilder();
        sb.append(owner.getString(R.string.available_balance));
        sb.append(": ");

        String balance = AmountFormatter.formatDecimal(meta.tokenBalance.amountDecimal, 6, java.math.RoundingMode.HALF_UP);
        sb.append(balance);

        // The symbol follows the number with no separating space.
        sb.append(meta.tokenBalance.token.getSymbol());
        tvBalanceDesc.setText(sb.toString());

        owner.tvFee.setText(AmountFormatter.formatDecimal(meta.fee.amountDecimal, 6, java.math.RoundingMode.HALF_UP) + meta.fee.token.getSymbol());

        // INVISIBLE rather than GONE keeps the tip's layout space, so the form does not shift.
        owner.tvAdditionalTips.setVisibility(meta.tokenBalance.token.isZks() ? View.VISIBLE : View.INVISIBLE);
        // Listeners are replaced on every emission so that Max and submit always use the latest
        // meta rather than one captured earlier.
        owner.tvMax.setOnClickListener(new MaxAmountClickListener(meta, owner));
        owner.btnCommit.setOnClickListener(new SubmitNftTransferClickListener(owner, meta));

    }
}
