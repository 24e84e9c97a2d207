package app.ui.liquidity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.BaseViewHolder;
import app.ui.history.OperationItem;
import d.g0.g;
import org.meltanor.walletv3.R;
import r.b.a.b_2;

/**
 * Binds a history row showing the operation, time and status. Status is black on success and dark
 * red otherwise.
 */
public final class OperationViewHolder extends BaseViewHolder<OperationItem> {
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
    public void bind(OperationItem operationItem, View view) {
        this.operationText.setText(operationItem.operation);
        this.timeText.setText(operationItem.time);
        this.statusText.setText(operationItem.status);
        this.statusText.setTextColor(this.fragment.D0().getResources().getColor(operationItem.result.getSuccess() ? R.color.text_v2_black : R.color.text_dark_red));
        // A blank icon URL shows the default drawable. Unlike the position rows, no placeholder is
        // set while the image loads.
        if (!g.q(operationItem.tokenA.getIcon())) {
            b_2.f(this.fragment).r(operationItem.tokenA.getIcon()).I(this.iconA);
        } else {
            this.iconA.setImageResource(R.drawable.ic_token_default);
        }
        if (!g.q(operationItem.tokenB.getIcon())) {
            b_2.f(this.fragment).r(operationItem.tokenB.getIcon()).I(this.iconB);
        } else {
            this.iconB.setImageResource(R.drawable.ic_token_default);
        }
        // Every row gets a click listener, which replaces any listener left on a recycled view.
        view.setOnClickListener(new OperationClickListener(this.fragment, operationItem));
    }

    @Override
    public void recycle(View view) {
    }
}
