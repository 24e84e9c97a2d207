/*
 * Holds one deposit or withdraw row. The constructor looks up its four text views once. Each bind
 * fills them from a DepositWithdrawItem and attaches a click listener that hands the fragment that
 * item.
 */
package app.swap.ui;

import android.view.View;
import android.widget.TextView;

import org.meltanor.walletv3.R;

import app.transaction.view.DepositWithdrawItem;
import app.ui.BaseViewHolder;

public final class DepositWithdrawViewHolder extends BaseViewHolder<DepositWithdrawItem> {
    public final SwapFragment fragment;
    public final TextView operationText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView statusText;

    public DepositWithdrawViewHolder(View view, SwapFragment swapFragment) {
        super(view);
        this.fragment = swapFragment;
        this.operationText = (TextView) view.findViewById(R.id.tv_operation);
        this.timeText = (TextView) view.findViewById(R.id.tv_time);
        this.amountText = (TextView) view.findViewById(R.id.tv_amount);
        this.statusText = (TextView) view.findViewById(R.id.tv_status);
    }

    @Override
    public void bind(DepositWithdrawItem item, View view) {
        this.operationText.setText(item.operation);
        this.timeText.setText(item.time);
        this.amountText.setText(item.amount);
        this.statusText.setText(item.status);
        // A new listener replaces the old one on every bind, so a recycled row always reports the
        // record it now shows.
        view.setOnClickListener(
                new RecordClickListener(this.fragment, item));
    }

    /**
     * The holder keeps nothing beyond its views and the fragment, so there is nothing to release
     * here.
     */
    @Override
    public void onItemRecycled(View view) {
    }
}
