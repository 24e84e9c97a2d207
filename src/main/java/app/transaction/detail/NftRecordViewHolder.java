/*
 * Row holder for NFT records. The constructor finds the description, name, time and status texts
 * once, and bind fills them from a NftRecordRenderViewItem. Each bind also sets a
 * TxLinkClickListener, built from the item and the fragment, on the row.
 */
package app.transaction.detail;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;

public final class NftRecordViewHolder extends BaseViewHolder<NftRecordRenderViewItem> {

    public final View contentView;
    public final NftRecordFragment listener;

    public final TextView descText;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView statusText;

    public NftRecordViewHolder(View view, NftRecordFragment nftRecordFragment) {
        super(view);
        this.contentView = view;
        this.listener = nftRecordFragment;

        // A layout lacking any of the four ids fails here when the holder is built, not later when
        // a row is bound.
        View findViewById = contentView.findViewById(R.id.tv_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.tv_desc)");
        descText = (TextView) findViewById;
        View findViewById2 = contentView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.tv_name)");
        nameText = (TextView) findViewById2;
        View findViewById3 = contentView.findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "contentView.findViewById(R.id.tv_time)");
        timeText = (TextView) findViewById3;
        View findViewById4 = contentView.findViewById(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "contentView.findViewById(R.id.tv_status)");
        statusText = (TextView) findViewById4;
    }

    @Override
    public void onItemRecycled(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    @Override
    public void bind(NftRecordRenderViewItem renderViewItem, View view) {
        // The cast is to the parameter's own type, so it always succeeds.
        NftRecordRenderViewItem item = (NftRecordRenderViewItem) renderViewItem;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");

        descText.setText(item.typeDesc);
        // A blank name is hidden with GONE so the row closes the gap. Otherwise the view is made
        // visible again, which matters because a recycled row may have been hidden by an earlier
        // item.
        if (!StringsKt.isBlank(item.name)) {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(item.name);
        } else {
            nameText.setVisibility(View.GONE);
        }
        timeText.setText(item.time);
        statusText.setText(item.status);
        view.setOnClickListener(new TxLinkClickListener(item, listener));
    }
}
