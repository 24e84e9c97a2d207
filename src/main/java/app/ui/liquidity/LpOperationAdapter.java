/*
 * Supplies rows for the LP position list. Each row is inflated from item_lp_token_operation and
 * bound by an LpOperationViewHolder that sends its clicks to the LiquidityFragment.
 */
package app.ui.liquidity;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import org.meltanor.walletv3.R;
import androidx.fragment.app.FragmentActivity;

public final class LpOperationAdapter extends BaseListAdapter<LpOperationViewItem> {
    public final LiquidityFragment listener;

    public LpOperationAdapter(LiquidityFragment liquidityFragment, FragmentActivity activity) {
        super(activity);
        this.listener = liquidityFragment;
    }

    @Override
    public BaseViewHolder<LpOperationViewItem> onCreateViewHolder(ViewGroup viewGroup) {
        // Passing the parent with false gives the row its layout params, while attaching the row
        // is left to the list.
        View view = this.inflater.inflate(R.layout.item_lp_token_operation, viewGroup, false);
        return new LpOperationViewHolder(view, this.listener);
    }
}
