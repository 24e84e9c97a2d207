/*
 * Row holder for deposit and withdraw records. The constructor finds the operation, time, amount
 * and status texts once, and bind copies the item's matching strings into them. Each bind also
 * routes row clicks to an OpenRecordItemClickListener built from the fragment and that item.
 */
package app.transaction.detail;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.view.DepositWithdrawItem;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class DepositWithdrawViewHolder extends BaseViewHolder<DepositWithdrawItem> {

    public final View contentView;
    public final SwapRecordFragment listener;

    public final TextView operationText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView statusText;

    public DepositWithdrawViewHolder(View view, SwapRecordFragment swapRecordFragment) {
        super(view);
        this.contentView = view;
        this.listener = swapRecordFragment;

        // The null checks make a layout that lacks any of the four ids fail when the holder is
        // constructed, not later when a row is bound.
        View findViewById = contentView.findViewById(R.id.tv_operation);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.tv_operation)");
        operationText = (TextView) findViewById;
        View findViewById2 = contentView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.tv_time)");
        timeText = (TextView) findViewById2;
        View findViewById3 = contentView.findViewById(R.id.tv_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "contentView.findViewById(R.id.tv_amount)");
        amountText = (TextView) findViewById3;
        View findViewById4 = contentView.findViewById(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "contentView.findViewById(R.id.tv_status)");
        statusText = (TextView) findViewById4;
    }

    /**
     * Recycling only checks that the view is non-null; the texts keep their old values until the
     * next bind overwrites all four.
     */
    @Override
    public void onItemRecycled(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void bind(DepositWithdrawItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        operationText.setText(item.operation);
        timeText.setText(item.time);
        amountText.setText(item.amount);
        statusText.setText(item.status);
        // The listener is replaced on every bind, so a recycled row reports its current item
        // rather than the one it showed before.
        view.setOnClickListener(new OpenRecordItemClickListener(listener, item));
    }
}
