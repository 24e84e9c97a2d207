/*
 * Shows the NFT withdraw fee in the fragment's tvFee label each time a new TokenBalance is
 * emitted. The decimal amount is rounded to 4 places and followed by the token symbol.
 */
package app.withdraw;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class FeeObserver implements Observer {
    public final NftWithdrawFragment fragment;

    public FeeObserver(NftWithdrawFragment nftWithdrawFragment) {
        this.fragment = nftWithdrawFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NftWithdrawFragment fragment = this.fragment;
        // The emitted value must be a non-null TokenBalance, since its fields are read without a
        // check.
        TokenBalance fee = (TokenBalance) obj;
        TextView tvFee = fragment.tvFee;
        if (tvFee == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvFee");
            throw null;
        }
        // HALF_UP at 4 places turns an amount of 0.00125 into "0.0013", followed by a space and
        // the symbol.
        tvFee.setText(AmountFormatter.formatDecimal(fee.amountDecimal, 4, java.math.RoundingMode.HALF_UP) + ' ' + fee.token.getSymbol());
    }
}
