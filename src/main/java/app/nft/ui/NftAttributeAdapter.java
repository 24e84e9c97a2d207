/*
 * List adapter for NFT attributes on the mint screen. It inflates item_nft_attr rows. Each holder
 * fetches its type and value text views through Lazy wrappers, fills them from an NFTAttribute,
 * and attaches a click listener bound to the fragment and a long-press listener bound to the
 * fragment and that attribute.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTAttribute;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NftAttributeAdapter extends BaseListAdapter<NFTAttribute> {
    /**
     * Passed to every holder, which passes it on to the listeners created on each bind.
     */
    public final NFTMintFragment fragment;

    public static final class NftAttributeViewHolder extends BaseViewHolder<NFTAttribute> {
        public final View contentView;
        public final NFTMintFragment fragment;
        /**
         * Kotlin Lazy computes its value on the first getValue and reuses it, so each findViewById
         * runs at most once per holder, at its first bind.
         */
        public final Lazy tvType$delegate;
        public final Lazy tvValue$delegate;

        // Finds one of the item's text views on first use: 0 is the type, 1 is the value
        public static final class ChildViewLazy extends Lambda implements Function0 {
            public final int getInt;
            /**
             * Kept as Object and cast to View on each invoke.
             */
            public final Object view;

            public ChildViewLazy(int i, Object view) {
                super(0);
                this.getInt = i;
                this.view = view;
            }

            @Override
            public final Object invoke() {
                switch (this.getInt) {
                    case 0:
                        return (TextView) ((View) this.view).findViewById(R.id.tv_type);
                    case 1:
                        return (TextView) ((View) this.view).findViewById(R.id.tv_value);
                    default:
                        // Throwing null raises a NullPointerException, so an index other than 0 or
                        // 1 fails on first access.
                        throw null;
                }
            }
        }

        /**
         * Nothing is released on recycle; the next bind replaces both listeners anyway.
         */
        @Override
        public void onItemRecycled(View view) {
        }

        public NftAttributeViewHolder(View view, NFTMintFragment nFTMintFragment) {
            super(view);
            this.contentView = view;
            this.fragment = nFTMintFragment;
            this.tvType$delegate = r.g.a.k.O2(new ChildViewLazy(0, view));
            this.tvValue$delegate = r.g.a.k.O2(new ChildViewLazy(1, view));
        }

        @Override
        public void bind(NFTAttribute nFTAttribute, View view) {
            ((TextView) this.tvType$delegate.getValue()).setText(nFTAttribute.getTrait_type());
            ((TextView) this.tvValue$delegate.getValue()).setText(nFTAttribute.getValue());
            // Fresh listeners are set on every bind, replacing those from the row's previous
            // attribute, so a reused row never acts on the wrong item.
            view.setOnClickListener(new LongPressHintClickListener(this.fragment));
            view.setOnLongClickListener(new AttributeLongPressListener(this.fragment, nFTAttribute));
        }
    }

    public NftAttributeAdapter(NFTMintFragment nFTMintFragment, FragmentActivity activity) {
        super(activity);
        this.fragment = nFTMintFragment;
    }

    @Override
    public final BaseViewHolder<NFTAttribute> onCreateViewHolder(ViewGroup viewGroup) {
        // inflater is inherited from BaseListAdapter; attachToRoot is false so the RecyclerView
        // adds the row itself while the parent still supplies its layout params.
        View inflate = inflater.inflate(R.layout.item_nft_attr, viewGroup, false);
        return new NftAttributeViewHolder(inflate, this.fragment);
    }
}
