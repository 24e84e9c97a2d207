/*
 * Supplies rows for the liquidity record list. Each row is inflated from item_add_remove_with_icon
 * and bound by an OperationViewHolder that holds the LiquidityFragment.
 */
package app.ui.liquidity;

import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import app.transaction.view.LiquidityRecord;
import org.meltanor.walletv3.R;
import androidx.fragment.app.FragmentActivity;

public final class OperationAdapter extends BaseListAdapter<LiquidityRecord> {
    public final LiquidityFragment listener;

    public OperationAdapter(LiquidityFragment liquidityFragment, FragmentActivity activity) {
        super(activity);
        this.listener = liquidityFragment;
    }

    @Override
    public BaseViewHolder<LiquidityRecord> onCreateViewHolder(ViewGroup viewGroup) {
        // The parent is passed only for layout params; with false the inflater leaves attaching
        // the row to the list.
        View view = this.inflater.inflate(R.layout.item_add_remove_with_icon, viewGroup, false);
        return new OperationViewHolder(view, this.listener);
    }
}
