/*
 * Holds one TransRecordItem row: the constructor finds the four TextViews once, and bind copies
 * the item's strings into them and attaches a TxExplorerClickListener built from the item and
 * fragment.
 */
package app.pages.records;

import android.view.View;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import org.meltanor.walletv3.R;

public final class TransRecordViewHolder extends BaseViewHolder<TransRecordItem> {
    public final TextView amountView;
    public final View contentView;
    public final TokenTransRecordFragment fragment;
    public final TextView operationView;
    public final TextView timeView;
    public final TextView txHashView;

    public TransRecordViewHolder(View v, TokenTransRecordFragment fragment) {
        super(v);
        this.contentView = v;
        this.fragment = fragment;
        // The layout must contain all four ids, since findViewById returns null for one it lacks.
        View findViewById = v.findViewById(R.id.tv_operation);
        d.b0.c.l.d(findViewById, "contentView.findViewById(R.id.tv_operation)");
        this.operationView = (TextView) findViewById;
        View findViewById2 = v.findViewById(R.id.tv_time);
        d.b0.c.l.d(findViewById2, "contentView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) findViewById2;
        View findViewById3 = v.findViewById(R.id.tv_amount);
        d.b0.c.l.d(findViewById3, "contentView.findViewById(R.id.tv_amount)");
        this.amountView = (TextView) findViewById3;
        View findViewById4 = v.findViewById(R.id.tv_tx_hash);
        d.b0.c.l.d(findViewById4, "contentView.findViewById(R.id.tv_tx_hash)");
        this.txHashView = (TextView) findViewById4;
    }

    /**
     * Every text and the click listener are set on each bind, replacing what a reused holder
     * showed; setOnClickListener drops the previous listener.
     */
    @Override
    public void bind(TransRecordItem item, View view) {
        d.b0.c.l.e(item, "item");
        d.b0.c.l.e(view, "view");
        this.operationView.setText(item.description);
        this.timeView.setText(item.time);
        this.amountView.setText(item.amount);
        this.txHashView.setText(item.txHash);
        view.setOnClickListener(new TxExplorerClickListener(item, this.fragment));
    }

    /**
     * Only passes itemView to d.b0.c.l.e; nothing is cleared here because bind overwrites every
     * view.
     */
    @Override
    public void onItemRecycled(View itemView) {
        d.b0.c.l.e(itemView, "itemView");
    }
}
