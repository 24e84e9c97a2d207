package app.ui.liquidity;

import android.view.View;
import android.view.ViewGroup;

import app.list.BaseListAdapter;
import app.list.BaseViewHolder;
import org.meltanor.walletv3.R;
import q.p.b.r_2;

/**
 * List adapter for liquidity positions. Each row is inflated from item_lp_token_operation and gets
 * the fragment for its click handling.
 */
public final class LpOperationAdapter extends BaseListAdapter<LpOperationViewItem> {
    public final LiquidityFragment listener;

    public LpOperationAdapter(LiquidityFragment liquidityFragment, r_2 activity) {
        super(activity);
        this.listener = liquidityFragment;
    }

    @Override
    public BaseViewHolder<LpOperationViewItem> onCreateViewHolder(ViewGroup viewGroup) {
        View view = this.layoutInflater.inflate(R.layout.item_lp_token_operation, viewGroup, false);
        return new LpOperationViewHolder(view, this.listener);
    }
}
