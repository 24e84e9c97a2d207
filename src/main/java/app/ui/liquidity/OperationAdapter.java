package app.ui.liquidity;

import android.view.View;
import android.view.ViewGroup;

import app.list.BaseListAdapter;
import app.list.BaseViewHolder;
import app.ui.history.OperationItem;
import org.meltanor.walletv3.R;
import q.p.b.r_2;

/**
 * List adapter for liquidity operation history. Each row is inflated from
 * item_add_remove_with_icon.
 */
public final class OperationAdapter extends BaseListAdapter<OperationItem> {
    public final LiquidityFragment listener;

    public OperationAdapter(LiquidityFragment liquidityFragment, r_2 activity) {
        super(activity);
        this.listener = liquidityFragment;
    }

    @Override
    public BaseViewHolder<OperationItem> onCreateViewHolder(ViewGroup viewGroup) {
        View view = this.layoutInflater.inflate(R.layout.item_add_remove_with_icon, viewGroup, false);
        return new OperationViewHolder(view, this.listener);
    }
}
