/*
 * List adapter for the fragment's asset rows, where each row shows a network, an amount, a fiat
 * estimate, a symbol and one or two token icons. The adapter inflates item_l2_asset and gives
 * every holder the same fragment, which then serves as Glide's lifecycle owner and as the target
 * of each row's click listener. bind picks the layout by the runtime type of the item's balance: a
 * single token or a liquidity pair. The item's hide flag replaces both amounts with four
 * asterisks.
 */
package app.asset.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import app.repository.Balance;
import app.repository.LiquidityPosition;
import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import java.math.RoundingMode;

public final class AssetAdapter extends BaseListAdapter<AssetViewItem> {

    /**
     * The activity goes to the base adapter, which supplies the inflater; the fragment is kept to
     * hand to every holder created later.
     */
    public AssetAdapter(AssetL1Fragment assetL1Fragment, FragmentActivity physicsActivity) {
        super(physicsActivity);
        this.callback = assetL1Fragment;
        d.b0.c.l.d(physicsActivity, "requireActivity()");
    }

    public final AssetL1Fragment callback;

    @Override
    public BaseViewHolder<AssetViewItem> onCreateViewHolder(ViewGroup parent) {
        d.b0.c.l.e(parent, "parent");
        // The row is inflated without attaching it to the parent, because the recycler view adds
        // it itself.
        View view = this.inflater.inflate(R.layout.item_l2_asset, parent, false);
        return new AssetViewHolder(view, this.callback);
    }

    /**
     * Holds the six child views looked up once per row, and rebinds them for whatever item the
     * recycled view shows next.
     */
    public static final class AssetViewHolder extends BaseViewHolder<AssetViewItem> {

        public final AssetL1Fragment callback;

        public final View contentView;

        public final ImageView ivToken;

        public final ImageView ivTokenB;

        public final TextView tvAmount;

        public final TextView tvLegalCurrency;

        public final TextView tvNetwork;

        public final TextView tvToken;

        @Override
        public void bind(AssetViewItem assetViewItem, View view) {
            d.b0.c.l.e(assetViewItem, "item");
            d.b0.c.l.e(view, "view");
            String _network = assetViewItem.network;
            Balance _balance = assetViewItem.balance;
            this.tvNetwork.setText(_network);
            // The amount is passed to AmountFormatter.formatDecimal with 6 and HALF_UP. When hide
            // is set, "****" is shown instead.
            this.tvAmount.setText(assetViewItem.hide ? "****" : AmountFormatter.formatDecimal(_balance.getAmount(), 6, RoundingMode.HALF_UP));
            TextView textView = this.tvLegalCurrency;
            // The fiat line is built from the "≈ $" prefix and the fiat value formatted with 2 and
            // HALF_UP, and hide masks it the same way as the amount.
            CharSequence charSequence = !assetViewItem.hide ? d.b0.c.l.j("\u2248 $", AmountFormatter.formatDecimal(_balance.getFiatValue(), 2, RoundingMode.HALF_UP)) : "****";
            textView.setText(charSequence);

            // Only TokenBalance and LiquidityPosition are handled. For any other Balance type the
            // icons, symbol and click listener stay as the view's previous item left them.
            if(_balance instanceof TokenBalance) {
                Token it = ((TokenBalance)_balance).token;
                // A single token hides the second icon, which an earlier pair row may have made
                // visible on this recycled view.
                this.ivTokenB.setVisibility(View.GONE);

                // The icon is loaded only when d.g0.g.q(icon) returns false; otherwise the default
                // drawable is set directly. The load is tied to the fragment's lifecycle through
                // Glide.with.
                if(!d.g0.g.q(it.getIcon())) {
                    Glide.with(this.callback).load(it.getIcon()).placeholder(R.drawable.ic_token_default).into(this.ivToken);
                }
                else {
                    this.ivToken.setImageResource(R.drawable.ic_token_default);
                }
                this.tvToken.setText(it.getSymbol());
                AssetL1Fragment fragment = this.callback;
                // Each bind installs a new listener that captures this row's token, replacing the
                // listener from the view's previous item.
                view.setOnClickListener(new TokenDetailClickListener(fragment, it));
            }
            else if(_balance instanceof LiquidityPosition) {
                LiquidityPosition liquidityPosition = (LiquidityPosition)_balance;
                Token tokenA = liquidityPosition.tokenA;
                Token tokenB = liquidityPosition.tokenB;
                // Unlike the single-token branch, the pair icons are loaded without a placeholder.
                if(!d.g0.g.q(tokenA.getIcon())) {
                    Glide.with(this.callback).load(tokenA.getIcon()).into(this.ivToken);
                } else {
                    this.ivToken.setImageResource(R.drawable.ic_token_default);
                }
                // The second icon is shown before its load; the else branch below hides it again
                // when tokenB's icon is not loaded.
                this.ivTokenB.setVisibility(View.VISIBLE);
                if(!d.g0.g.q(tokenB.getIcon())) {
                    Glide.with(this.callback).load(tokenB.getIcon()).into(this.ivTokenB);
                } else {
                    this.ivTokenB.setVisibility(View.GONE);
                    this.ivTokenB.setImageResource(R.drawable.ic_token_default);
                }
                // The pair label joins both symbols with a slash, so ETH and USDC give "ETH/USDC".
                this.tvToken.setText(tokenA.getSymbol() + "/" + tokenB.getSymbol());
                // Pair rows get a listener that holds only the fragment, not the position.
                view.setOnClickListener(new LpTokenClickListener(this.callback));
            }
        }

        @Override
        public void onItemRecycled(View itemView) {
            // Recycling does no per-row cleanup here.
            d.b0.c.l.e(itemView, "itemView");
        }

        /**
         * Each view is looked up once and cast to its widget type, so bind never searches the
         * row's hierarchy.
         */
        public AssetViewHolder(View view, AssetL1Fragment assetL1Fragment) {
            super(view);
            this.contentView = view;
            this.callback = assetL1Fragment;
            d.b0.c.l.d(view, "contentView");
            View findViewById = view.findViewById(R.id.iv_token);
            d.b0.c.l.d(findViewById, "contentView.findViewById(R.id.iv_token)");
            this.ivToken = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_token_b);
            d.b0.c.l.d(findViewById2, "contentView.findViewById(R.id.iv_token_b)");
            this.ivTokenB = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_token);
            d.b0.c.l.d(findViewById3, "contentView.findViewById(R.id.tv_token)");
            this.tvToken = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.tv_network);
            d.b0.c.l.d(findViewById4, "contentView.findViewById(R.id.tv_network)");
            this.tvNetwork = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.tv_amount);
            d.b0.c.l.d(findViewById5, "contentView.findViewById(R.id.tv_amount)");
            this.tvAmount = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.tv_legal_currency);
            d.b0.c.l.d(findViewById6, "contentView.findViewById(R.id.tv_legal_currency)");
            this.tvLegalCurrency = (TextView) findViewById6;
        }
    }
}
