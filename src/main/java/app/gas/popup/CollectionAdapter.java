/*
 * Binds each collection entry, paired with a selected flag, to a bordered text item in the NFT
 * filter popup's list. The adapter supplies the item layout and makes one holder per item view.
 * Each holder reaches its text view through a Lazy field. On bind, the holder shows the collection
 * name, picks the background and text colour from the flag, and attaches a click listener that
 * carries the popup and the item. Colours are resolved through the popup's context.
 */
package app.gas.popup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.channel.utils.AccountPagePair;
import app.ui.BaseItemAdapter;
import app.ui.BaseItemHolder;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTCollection;

final public class CollectionAdapter extends BaseItemAdapter<AccountPagePair<NFTCollection, Boolean>> {

    /**
     * Passed to every holder so that bind can read the popup's context for colours and hand the
     * popup to the click listener.
     */
    public final NftFilterPopup popup;

    public CollectionAdapter(NftFilterPopup popup, Activity activity) {
        super(activity);
        this.popup = popup;
    }

    @Override
    public BaseItemHolder<AccountPagePair<NFTCollection, Boolean>> createViewHolder(final View contentView) {
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        return new CollectionViewHolder(contentView, popup);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_text_gray_border;
    }

    public final static class CollectionViewHolder extends BaseItemHolder<AccountPagePair<NFTCollection, Boolean>> {

        public final View contentView;
        public final Lazy nameLazy;
        public final NftFilterPopup popup;

        public CollectionViewHolder(View contentView, NftFilterPopup popup) {
            super(contentView);
            this.contentView = contentView;
            this.popup = popup;
            // Holds a Lazy whose value getNameView reads; the function passed in searches this
            // holder's content view for tv_content.
            nameLazy = r.g.a.k.O2(new CollectionTextLazy(contentView));
        }

        @Override
        public void bind(final int position, AccountPagePair<NFTCollection, Boolean> item, final View view) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(view, "view");
            // item.first is the collection and item.second its selected flag; only the item itself
            // is null-checked before both are read.
            getNameView().setText(item.first.getName());

            //set background
            int resId = item.second ? R.drawable.bg_orange_with_edge_r10 : R.drawable.bg_rect_edge_gray_r10;
            // Both branches set a background, so whatever style the view had before is always
            // replaced.
            getNameView().setBackgroundResource(resId);

            //set textview color
            resId = item.second ? R.color.text_orange : R.color.text_v2_black;
            // Text colour follows the same flag: orange when selected, black otherwise.
            getNameView().setTextColor(popup.context.getColor(resId));

            // A new listener is made on each bind, so it always refers to the item bound last.
            view.setOnClickListener(new NftCollectionClick(popup, item));
        }

        public final TextView getNameView() {
            // Casts the Lazy's value to TextView, so a value of another type throws
            // ClassCastException here.
            return (TextView) nameLazy.getValue();
        }

        /**
         * Function given to the Lazy field; it looks up tv_content inside the view it was built
         * with.
         */
        public static final class CollectionTextLazy extends Lambda<TextView> implements Function0<TextView> {

            public final View view;

            public CollectionTextLazy(View view) {
                super(0);
                this.view = view;
            }

            @Override
            public TextView invoke() {
                return (TextView) this.view.findViewById(R.id.tv_content);
            }
        }
    }
}
