/*
 * Row holder for liquidity add and remove records. The constructor looks up the two token icons
 * and the operation, time and status texts once, and bind fills them from a RecordWithIcon each
 * time the row is shown. The status colour comes from the fragment's activity resources, icons
 * load through Glide scoped to the fragment, and a click goes to OpenRecordClickListener.
 */
package app.transaction.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class AddRemoveViewHolder extends BaseViewHolder<RecordWithIcon> {

    public final View contentView;
    public final LiquidityRecordFragment listener;

    public final ImageView tokenAIcon;
    public final ImageView tokenBIcon;
    public final TextView operationText;
    public final TextView timeText;
    public final TextView statusText;

    public AddRemoveViewHolder(View view, LiquidityRecordFragment liquidityRecordFragment) {
        super(view);
        this.contentView = view;
        this.listener = liquidityRecordFragment;

        // Each lookup is checked for null, so a layout missing any of the five ids fails when the
        // holder is built rather than during bind.
        View findViewById = contentView.findViewById(R.id.iv_token_a);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.iv_token_a)");
        tokenAIcon = (ImageView) findViewById;
        View findViewById2 = contentView.findViewById(R.id.iv_token_b);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.iv_token_b)");
        tokenBIcon = (ImageView) findViewById2;
        View findViewById3 = contentView.findViewById(R.id.tv_operation);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "contentView.findViewById(R.id.tv_operation)");
        operationText = (TextView) findViewById3;
        View findViewById4 = contentView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "contentView.findViewById(R.id.tv_time)");
        timeText = (TextView) findViewById4;
        View findViewById5 = contentView.findViewById(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "contentView.findViewById(R.id.tv_status)");
        statusText = (TextView) findViewById5;
    }

    /**
     * Recycling does no cleanup; a loaded icon stays in its ImageView until the next bind replaces
     * it.
     */
    @Override
    public void onItemRecycled(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void bind(RecordWithIcon item, View view) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        operationText.setText(item.operation);
        timeText.setText(item.viewItem.time);
        statusText.setText(item.viewItem.status);
        // The colour is resolved through requireActivity, which throws IllegalStateException if
        // the fragment is detached while rows are bound.
        statusText.setTextColor(listener.requireActivity().getResources().getColor(item.statusColorRes));
        // A blank icon URL shows the default token icon
        if (!StringsKt.isBlank(item.iconA)) {
            // The error drawable covers URLs that fail to load, so a broken URL also ends on the
            // default icon.
            Glide.with(listener).load(item.iconA).error(R.drawable.ic_token_default).into(tokenAIcon);
        } else {
            tokenAIcon.setImageResource(R.drawable.ic_token_default);
        }
        // Token B follows the same rule on its own, so a row can show one remote icon next to one
        // default icon.
        if (!StringsKt.isBlank(item.iconB)) {
            Glide.with(listener).load(item.iconB).error(R.drawable.ic_token_default).into(tokenBIcon);
        } else {
            tokenBIcon.setImageResource(R.drawable.ic_token_default);
        }
        // A new listener is set on every bind, so a recycled row opens its current record and not
        // the previous one.
        view.setOnClickListener(new OpenRecordClickListener(listener, item));
    }
}
