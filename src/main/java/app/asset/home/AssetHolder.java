/*
 * Binds one ERC20 list row. It sets the network text, the balance amount and an approximate dollar
 * value (both masked when the item is hidden), then picks icons, symbol and click target by
 * balance type. A single token shows one icon and gets a token edit listener. A liquidity position
 * shows both tokens' icons and a paired symbol and gets a balance click listener. Any other
 * balance type leaves icons, symbol and listener as the row last had them.
 */
package app.asset.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Locale;

import app.repository.Balance;
import app.repository.LiquidityPosition;
import app.repository.TokenBalance;
import app.ui.BaseViewHolder;
import app.ui.liquidity.AmountFormatter;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

public final class AssetHolder extends BaseViewHolder<Erc20ViewItem> {

    @NonNull
    public final View contentView;

    /**
     * Used as the Glide request owner and handed to every click listener this row creates.
     */
    @Nullable
    public final AssetL2ERC20Fragment fragment;
    @NonNull
    public final ImageView iconView;
    /**
     * Second icon, visible only for liquidity positions.
     */
    @NonNull
    public final ImageView iconViewB;
    @NonNull
    public final TextView symbolView;
    @NonNull
    public final TextView networkView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView legalAmountView;

    public AssetHolder(@NonNull View contentView, @Nullable AssetL2ERC20Fragment fragment) {
        super(contentView);
        this.contentView = contentView;
        this.fragment = fragment;
        iconView = contentView.findViewById(R.id.iv_token);
        iconViewB = contentView.findViewById(R.id.iv_token_b);
        symbolView = contentView.findViewById(R.id.tv_token);
        networkView = contentView.findViewById(R.id.tv_network);
        amountView = contentView.findViewById(R.id.tv_amount);
        legalAmountView = contentView.findViewById(R.id.tv_legal_currency);
    }

    /**
     * The holder keeps no per-row state to release when it is recycled.
     */
    @Override
    public void onItemRecycled(@NonNull View itemView) {
    }

    @Override
    public void bind(@NonNull Erc20ViewItem item, @NonNull View view) {
        final String network = item.network;
        final Balance balance = item.balance;

        networkView.setText(network);

        // Amounts are masked while the item is hidden
        amountView.setText(item.hide ? "****" : AmountFormatter.formatDecimalDefaults(balance.getAmount(), 6, null, 2));
        // Locale.ENGLISH fixes the formatting locale. The fiat value is passed 2 where the amount
        // above is passed 6, and both lines mask with the same text.
        legalAmountView.setText(!item.hide ? String.format(Locale.ENGLISH, "≈ $%s", AmountFormatter.formatDecimalDefaults(balance.getFiatValue(), 2, null, 2)) : "****");

        if (balance instanceof TokenBalance) {
            final Token token = ((TokenBalance) balance).token;
            // Hides the second icon, which a recycled row may still show from an earlier liquidity
            // position.
            iconViewB.setVisibility(View.GONE);
            // Loads the icon with the default drawable as placeholder. When the check on the icon
            // value does not pass, the default drawable is set directly instead.
            if (!d.g0.g.q(token.getIcon())) {
                Glide.with(fragment).load(token.getIcon()).placeholder(R.drawable.ic_token_default).into(iconView);
            } else {
                iconView.setImageResource(R.drawable.ic_token_default);
            }
            symbolView.setText(token.getSymbol());
            // A new listener on each bind replaces the one left from whatever item this row showed
            // before.
            view.setOnClickListener(new TokenEditClickListener(fragment, token));
        } else if (balance instanceof LiquidityPosition) {
            final LiquidityPosition pair = (LiquidityPosition) balance;
            final Token tokenA = pair.tokenA;
            final Token tokenB = pair.tokenB;
            if (!d.g0.g.q(tokenA.getIcon())) {
                Glide.with(fragment).load(tokenA.getIcon()).placeholder(R.drawable.ic_token_default).into(iconView);
            } else {
                iconView.setImageResource(R.drawable.ic_token_default);
            }
            // Shows the second icon again, since it may have been hidden when the row last held a
            // single token.
            iconViewB.setVisibility(View.VISIBLE);
            if (!d.g0.g.q(tokenB.getIcon())) {
                Glide.with(fragment).load(tokenB.getIcon()).placeholder(R.drawable.ic_token_default).into(iconViewB);
            } else {
                iconViewB.setImageResource(R.drawable.ic_token_default);
            }
            // Pair symbol, e.g. tokens ETH and USDC give "ETH/USDC".
            symbolView.setText(String.format("%s/%s", tokenA.getSymbol(), tokenB.getSymbol()));
            // The listener carries the whole position rather than a single token.
            view.setOnClickListener(new BalanceClickListener(fragment, balance));
        }
    }
}
