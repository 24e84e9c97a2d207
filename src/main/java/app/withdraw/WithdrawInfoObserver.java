/*
 * Refreshes FastWithdrawFragment's form each time a new TransferL2Meta arrives. It shows the token
 * symbol, available balance and fee, then rebinds the Max and commit buttons to the new meta.
 */
package app.withdraw;

import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.transfer.ui.TransferL2Meta;
import app.ui.liquidity.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class WithdrawInfoObserver implements Observer<TransferL2Meta> {
    public final FastWithdrawFragment fragment;

    public WithdrawInfoObserver(FastWithdrawFragment fastWithdrawFragment) {
        this.fragment = fastWithdrawFragment;
    }

    @Override
    public final void onChanged(TransferL2Meta transferL2Meta) {
        FastWithdrawFragment fragment = this.fragment;
        // Each view is a late-initialized fragment property. An unbound one throws Kotlin's
        // uninitialized-property exception and skips every later update.
        TextView tvToken = fragment.tvToken;
        if (tvToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvToken");
            throw null;
        }
        tvToken.setText(transferL2Meta.tokenBalance.token.getSymbol());
        TextView tvBalanceDesc = fragment.tvBalanceDesc;
        if (tvBalanceDesc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvBalanceDesc");
            throw null;
        }
        // The balance line is the available-balance string, then ": ", then the amount passed to
        // formatDecimal with 6 places and HALF_UP, then a space and the symbol.
        StringBuilder builder = new StringBuilder().append(fragment.getString(R.string.available_balance)).append(": ")
                .append(AmountFormatter.formatDecimal(transferL2Meta.tokenBalance.amountDecimal, 6, java.math.RoundingMode.HALF_UP));
        tvBalanceDesc.setText(builder.append(' ').append(transferL2Meta.tokenBalance.token.getSymbol()).toString());
        TextView tvFee = fragment.tvFee;
        if (tvFee == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFee");
            throw null;
        }
        // stringPlus joins the two strings with no separator, so the fee amount and symbol appear
        // without a space between them.
        tvFee.setText(Intrinsics.stringPlus(AmountFormatter.formatDecimal(transferL2Meta.fee.amountDecimal, 6, java.math.RoundingMode.HALF_UP),
                transferL2Meta.fee.token.getSymbol()));
        TextView tvMax = fragment.tvMax;
        if (tvMax == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMax");
            throw null;
        }
        // Both listeners are replaced on every change because each captures the meta it was built
        // with. Old listeners would keep using the previous balance and fee.
        tvMax.setOnClickListener(new MaxAmountClickListener(transferL2Meta, fragment));
        Button btnCommit = fragment.btnCommit;
        if (btnCommit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCommit");
            throw null;
        }
        btnCommit.setOnClickListener(new LifecycleLaunchClickListener(fragment, transferL2Meta));
    }
}
