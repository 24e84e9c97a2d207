/*
 * Binds one LpOperationViewItem to a list row: the token icons, the pair symbol text, the value
 * text and three click handlers that all point back to the LiquidityFragment. Views are found once
 * in the constructor and reused on every bind. The row click is set only when the item has info
 * rows, while the add and remove buttons are wired for every item.
 */
package app.ui.liquidity;

import d.g0.g;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.gas.popup.DetailRow;
import app.ui.BaseViewHolder;
import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import org.meltanor.walletv3.R;

public final class LpOperationViewHolder extends BaseViewHolder<LpOperationViewItem> {
    public final ImageView addButton;
    public final View contentView;
    public final LiquidityFragment fragment;
    public final ImageView iconA;
    public final ImageView iconB;
    public final TextView lpTokenText;
    public final ImageView removeButton;
    public final TextView valueText;

    public LpOperationViewHolder(View view, LiquidityFragment liquidityFragment) {
        super(view);
        this.contentView = view;
        this.fragment = liquidityFragment;
        // Each findViewById result is cast directly, so the row layout must hold every one of
        // these ids with a matching view type, or construction fails.
        View ivTokenA = view.findViewById(R.id.iv_token_a);
        this.iconA = (ImageView) ivTokenA;
        View ivTokenB = view.findViewById(R.id.iv_token_b);
        this.iconB = (ImageView) ivTokenB;
        View tvLpToken = view.findViewById(R.id.tv_lp_token);
        this.lpTokenText = (TextView) tvLpToken;
        View tvValue = view.findViewById(R.id.tv_value);
        this.valueText = (TextView) tvValue;
        View ivAdd = view.findViewById(R.id.iv_add);
        this.addButton = (ImageView) ivAdd;
        View ivRemove = view.findViewById(R.id.iv_remove);
        this.removeButton = (ImageView) ivRemove;
    }

    @Override
    public void bind(LpOperationViewItem lpOperationViewItem, View view) {
        // When g.q on the icon returns false, Glide loads it with the default icon as placeholder.
        // Otherwise the default is set directly, so a reused row never keeps the previous token's
        // icon.
        if (!g.q(lpOperationViewItem.tokenA.getIcon())) {
            Glide.with(this.fragment).load(lpOperationViewItem.tokenA.getIcon()).placeholder(R.drawable.ic_token_default).into(this.iconA);
        } else {
            this.iconA.setImageResource(R.drawable.ic_token_default);
        }
        if (!g.q(lpOperationViewItem.tokenB.getIcon())) {
            Glide.with(this.fragment).load(lpOperationViewItem.tokenB.getIcon()).placeholder(R.drawable.ic_token_default).into(this.iconB);
        } else {
            this.iconB.setImageResource(R.drawable.ic_token_default);
        }
        TextView textView = this.lpTokenText;
        StringBuilder sb = new StringBuilder();
        // The pair label is tokenA's symbol with '/' followed by tokenB's symbol, which
        // CommonUtils.showTokenSymbol writes into the text view.
        CommonUtils.appendTokenSymbolChar(lpOperationViewItem.tokenA, sb, '/');
        CommonUtils.showTokenSymbol(lpOperationViewItem.tokenB, sb, textView);
        this.valueText.setText(lpOperationViewItem.valueDesc);
        List<DetailRow> list = lpOperationViewItem.infoItems;
        if (list != null) {
            view.setOnClickListener(new ItemConfirmClickListener(lpOperationViewItem, this.fragment, list));
        }
        this.addButton.setOnClickListener(new OpenPoolDetailClickListener(this.fragment, lpOperationViewItem));
        this.removeButton.setOnClickListener(new RemoveLpClickListener(this.fragment, lpOperationViewItem));
    }

    @Override
    public void onItemRecycled(View view) {
    }
}
