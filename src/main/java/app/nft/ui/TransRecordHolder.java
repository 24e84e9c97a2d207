/*
 * Holder for one transaction record row. Six Lazy delegates wrap lookups for two connector lines
 * and four text views. Bind sets line visibility from the item's indexFlag, copies the type, time,
 * from/to and price text, and installs a click listener holding the records fragment and the item.
 */
package app.nft.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.BaseViewHolder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class TransRecordHolder extends BaseViewHolder {
    public final View contentView;
    public final NFTTabRecordsFragment dataSource;
    public final Lazy vLineDown$delegate;
    public final Lazy vLineUp$delegate;

    public TransRecordHolder(View view, NFTTabRecordsFragment nFTTabRecordsFragment) {
        super(view);
        this.contentView = view;
        this.dataSource = nFTTabRecordsFragment;
        Intrinsics.checkNotNullExpressionValue(view, "contentView");
        // Line index 1 is the up line and 0 the down line. Text indexes 0 to 3 select the from/to,
        // price, time and type views.
        this.vLineUp$delegate = r.g.a.k.O2(new LineViewLookup(1, view));
        this.vLineDown$delegate = r.g.a.k.O2(new LineViewLookup(0, view));
        this.tvType$delegate = r.g.a.k.O2(new TextViewLookup(3, view));
        this.tvTime$delegate = r.g.a.k.O2(new TextViewLookup(2, view));
        this.tvFromTo$delegate = r.g.a.k.O2(new TextViewLookup(0, view));
        this.tvPrice$delegate = r.g.a.k.O2(new TextViewLookup(1, view));
    }

    @Override
    public void bind(Object obj, View view) {
        NFTTabRecordItem nFTTabRecordItem = (NFTTabRecordItem) obj;
        // A null item or view throws before any view is changed.
        Intrinsics.checkNotNullParameter(nFTTabRecordItem, "item");
        // With 0 as VISIBLE and 4 as INVISIBLE, flag 1 shows only the down line, 2 shows both, and
        // 3 shows only the up line. Any other flag hides both lines but keeps their space.
        Intrinsics.checkNotNullParameter(view, "view");
        // Connector lines above and below the record depend on its position flag
        ((View) this.vLineUp$delegate.getValue()).setVisibility(nFTTabRecordItem.indexFlag == 2 || nFTTabRecordItem.indexFlag == 3 ? 0 : 4);
        ((View) this.vLineDown$delegate.getValue()).setVisibility(nFTTabRecordItem.indexFlag == 1 || nFTTabRecordItem.indexFlag == 2 ? 0 : 4);
        ((TextView) this.tvType$delegate.getValue()).setText(nFTTabRecordItem.type);
        ((TextView) this.tvTime$delegate.getValue()).setText(nFTTabRecordItem.time);
        ((TextView) this.tvFromTo$delegate.getValue()).setText(nFTTabRecordItem.fromTo);
        ((TextView) this.tvPrice$delegate.getValue()).setText(nFTTabRecordItem.price);
        // A fresh listener is installed on each bind, so a recycled row always reports its current
        // item.
        view.setOnClickListener(new ItemDetailClickListener(this.dataSource, nFTTabRecordItem));
    }

    public final Lazy tvFromTo$delegate;
    public final Lazy tvPrice$delegate;
    public final Lazy tvTime$delegate;
    public final Lazy tvType$delegate;
}
