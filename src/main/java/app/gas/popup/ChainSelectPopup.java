/*
 * Select popup that offers two preset chains from Chain's companion and reports the one picked.
 * The constructor builds a fixed two-item list, in which each item pairs a Chain with a function
 * that forwards it to onChainSelected. The base popup gets its title, row layout, items and view
 * holders from the four overridden methods. Each row shows the chain's name, and a click on it
 * runs the item's action and then dismisses the window via ChainItemClick.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import app.ui.BaseViewHolder;
import app.chain.Chain;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class ChainSelectPopup extends BaseSelectPopup<Chain> {
    /**
     * Fixed at construction with exactly two entries; the list order is the order in which the
     * rows appear.
     */
    public final List<SelectItem<Chain>> items;
    public final int titleRes;
    public final int layoutRes;

    /**
     * Looks up the title view once per row view, so bind only sets the text and a listener.
     */
    public final class ChainItemViewHolder extends BaseViewHolder<SelectItem<Chain>> {
        public final TextView titleView;

        public ChainItemViewHolder(View contentView) {
            super(contentView);
            Intrinsics.checkNotNullParameter(ChainSelectPopup.this, "this$0");
            Intrinsics.checkNotNullParameter(contentView, "contentView");
            View findViewById = contentView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.tv_title)");
            this.titleView = (TextView) findViewById;
        }

        /**
         * A row holds nothing beyond its listener, which the next bind replaces, so recycling
         * needs no cleanup.
         */
        @Override
        public void onItemRecycled(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        @Override
        public void bind(SelectItem<Chain> item, View view) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView.setText(((Chain) item.data).info.name);
            // A new listener is set on every bind and replaces the previous item's, so a recycled
            // view never runs an old item's action.
            view.setOnClickListener(new ChainItemClick(item, ChainSelectPopup.this));
        }
    }

    public ChainSelectPopup(Activity activity, Function1<? super Chain, Unit> onChainSelected, Function0<Unit> onDismiss) {
        super(activity, onDismiss);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onChainSelected, "onChainSelected");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // Throws if Chain's companion is null, before the preset chains are read.
        Objects.requireNonNull(Chain.Companion);
        // Both wrappers only forward their argument to onChainSelected, so each row reports its
        // own chain.
        this.items = CollectionsKt.listOf(new SelectItem<>(Chain.defaultChain, new ChainSelectFirstLambda(onChainSelected)), new SelectItem<>(Chain.defaultBinanceChain, new ChainSelectSecondLambda(onChainSelected)));
        this.titleRes = R.string.chain_select;
        this.layoutRes = R.layout.item_select_item_text;
    }

    @Override
    public int titleResId() {
        return this.titleRes;
    }

    @Override
    public int itemLayoutId() {
        return this.layoutRes;
    }

    @Override
    public List<SelectItem<Chain>> items() {
        return this.items;
    }

    @Override
    public BaseViewHolder<SelectItem<Chain>> bindItemView(View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        return new ChainItemViewHolder(contentView);
    }
}
