/*
 * Creates the view holders for a list of deposit and withdraw records. Each holder gets one
 * inflated row and the fragment, so that a click on a row can reach the fragment.
 */
package app.swap.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.meltanor.walletv3.R;

import app.transaction.view.DepositWithdrawItem;
import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

public final class DepositWithdrawAdapter extends BaseListAdapter<DepositWithdrawItem> {
    public final SwapFragment fragment;

    @Override
    public BaseViewHolder<DepositWithdrawItem> onCreateViewHolder(ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves adding the row to the list itself; the parent only
        // supplies layout parameters.
        View view = this.inflater.inflate(R.layout.item_deposit_withdraw, viewGroup, false);
        return new DepositWithdrawViewHolder(view, this.fragment);
    }

    public DepositWithdrawAdapter(SwapFragment swapFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = swapFragment;
    }
}
