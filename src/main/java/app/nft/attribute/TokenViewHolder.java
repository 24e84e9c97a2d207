/*
 * Row view for the fee-token picker. The constructor looks up its four child views once. bind then
 * loads the token icon, shows what the dialog's fee costs in this token next to the fee in
 * dollars, marks the row if it is the dialog's selected token, and sets a click handler for
 * picking it.
 */
package app.nft.attribute;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import com.bumptech.glide.Glide;
import app.ui.liquidity.AmountFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TokenWithPrice;

public final class TokenViewHolder extends BaseViewHolder<TokenWithPrice> {

    public final View contentView;

    public final TokenSelectDialog host;

    public final ImageView ivToken;

    public final TextView tvSymbol;

    public final TextView tvValue;

    public final ImageView ivSelected;

    public TokenViewHolder(View itemView, TokenSelectDialog host) {
        super(itemView);
        this.contentView = itemView;
        this.host = host;
        ivToken = contentView.findViewById(R.id.iv_token);
        tvSymbol = contentView.findViewById(R.id.tv_token);
        tvValue = contentView.findViewById(R.id.tv_value);
        ivSelected = contentView.findViewById(R.id.iv_select);
    }

    @Override
    public void bind(TokenWithPrice item, final View view) {
        Glide.with(host).load(item.getIcon()).into(ivToken);
        tvSymbol.setText(item.getSymbol());
        // Converts the fee to token units by dividing it by the token's price, rounded half-down
        // to 6 decimals. For example, a fee of 1.5 at price 3 gives 0.500000. A zero price throws
        // ArithmeticException.
        BigDecimal tokenAmount = host.feeValue.divide(item.getPriceDecimal(), 6, RoundingMode.HALF_DOWN);
        tvValue.setText(
                tokenAmount.toPlainString() +
                        "($" + AmountFormatter.formatDecimal(host.feeValue, 2, RoundingMode.HALF_UP) + ")"
        );
        // INVISIBLE rather than GONE keeps the checkmark's space, so rows line up whether or not
        // they are selected.
        ivSelected.setVisibility(host.selectedToken.getId() == item.getId() ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(new TokenClickListener(host, item));
    }

}
