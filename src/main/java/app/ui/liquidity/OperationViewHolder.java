/*
 * Binds one LiquidityRecord to a row: title, time and status text, a status colour from the
 * record's success flag, the from and to token icons, and a click listener that opens the record
 * through the LiquidityFragment. Views are found once in the constructor and reused across binds.
 */
package app.ui.liquidity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import app.transaction.view.LiquidityRecord;
import com.bumptech.glide.Glide;
import kotlin.text.StringsKt;
import org.meltanor.walletv3.R;

public final class OperationViewHolder extends BaseViewHolder<LiquidityRecord> {
    public final View contentView;
    public final LiquidityFragment fragment;
    public final ImageView iconA;
    public final ImageView iconB;
    public final TextView operationText;
    public final TextView statusText;
    public final TextView timeText;

    public OperationViewHolder(View view, LiquidityFragment liquidityFragment) {
        super(view);
        this.contentView = view;
        this.fragment = liquidityFragment;
        View ivTokenA = view.findViewById(R.id.iv_token_a);
        this.iconA = (ImageView) ivTokenA;
        View ivTokenB = view.findViewById(R.id.iv_token_b);
        this.iconB = (ImageView) ivTokenB;
        View tvOperation = view.findViewById(R.id.tv_operation);
        this.operationText = (TextView) tvOperation;
        View tvTime = view.findViewById(R.id.tv_time);
        this.timeText = (TextView) tvTime;
        View tvStatus = view.findViewById(R.id.tv_status);
        this.statusText = (TextView) tvStatus;
    }

    @Override
    public void bind(LiquidityRecord operationItem, View view) {
        this.operationText.setText(operationItem.title);
        this.timeText.setText(operationItem.time);
        this.statusText.setText(operationItem.status);
        // requireActivity throws if the fragment is detached. A successful record uses
        // text_v2_black and any other uses text_dark_red, and the colour is set on every bind so a
        // reused row never keeps the old one.
        this.statusText.setTextColor(this.fragment.requireActivity().getResources().getColor(operationItem.record.getSuccess() ? R.color.text_v2_black : R.color.text_dark_red));
        // A blank icon, as StringsKt.isBlank decides, gets the default drawable; unlike the LP
        // row, Glide loads here without a placeholder.
        if (!StringsKt.isBlank(operationItem.from.getIcon())) {
            Glide.with(this.fragment).load(operationItem.from.getIcon()).into(this.iconA);
        } else {
            this.iconA.setImageResource(R.drawable.ic_token_default);
        }
        if (!StringsKt.isBlank(operationItem.to.getIcon())) {
            Glide.with(this.fragment).load(operationItem.to.getIcon()).into(this.iconB);
        } else {
            this.iconB.setImageResource(R.drawable.ic_token_default);
        }
        view.setOnClickListener(new OpenRecordClickListener(this.fragment, operationItem));
    }

    /**
     * Nothing is released when a row is recycled.
     */
    @Override
    public void onItemRecycled(View view) {
    }
}
