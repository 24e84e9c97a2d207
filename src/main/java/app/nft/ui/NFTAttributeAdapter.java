package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTAttribute;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lists NFT attributes, with each row showing a trait type beside its value. The mint form's rows
 * (built with the fragment) also take its click handlers.
 */
public final class NFTAttributeAdapter extends BaseListAdapter<NFTAttribute> {
    public final NFTMintFragment fragment;

    public NFTAttributeAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
        this.fragment = null;
    }

    public NFTAttributeAdapter(NFTMintFragment nFTMintFragment, FragmentActivity activity) {
        super(activity);
        this.fragment = nFTMintFragment;
    }

    @Override // app.ui.BaseListAdapter
    public BaseViewHolder<NFTAttribute> onCreateViewHolder(ViewGroup parent) {
        d.b0.c.l.e(parent, "parent");
        // With attachToRoot false, the parent only supplies layout params and the list attaches
        // the row itself.
        View r = this.inflater.inflate(R.layout.item_nft_attr, parent, false);
        if (this.fragment != null) {
            return new NftAttributeViewHolder(r, this.fragment);
        }
        return new AttributeViewHolder(r);
    }

    /**
     * Holds one attribute row. The type and value views are looked up lazily and then reused.
     */
    public static final class NftAttributeViewHolder extends BaseViewHolder<NFTAttribute> {
        public final View contentView;
        public final NFTMintFragment fragment;
        public final Lazy tvType$delegate;
        public final Lazy tvValue$delegate;

        // Finds one of the item's text views on first use: 0 is the type, 1 is the value
        public static final class ChildViewLazy extends Lambda implements Function0 {
            public final int getInt;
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
                        // Only indexes 0 and 1 are used; any other index throws
                        // NullPointerException.
                        throw null;
                }
            }
        }

        /**
         * Nothing is released on recycle; bind replaces the text and both listeners each time.
         */
        @Override
        public void onItemRecycled(View view) {
        }

        public NftAttributeViewHolder(View view, NFTMintFragment nFTMintFragment) {
            super(view);
            this.contentView = view;
            this.fragment = nFTMintFragment;
            // The index picks which child view the lazy delegate finds on first access.
            this.tvType$delegate = r.g.a.k.O2(new ChildViewLazy(0, view));
            this.tvValue$delegate = r.g.a.k.O2(new ChildViewLazy(1, view));
        }

        /**
         * Sets type and value text, then plain-click and long-press listeners for this attribute.
         */
        @Override
        public void bind(NFTAttribute nFTAttribute, View view) {
            ((TextView) this.tvType$delegate.getValue()).setText(nFTAttribute.getTrait_type());
            ((TextView) this.tvValue$delegate.getValue()).setText(nFTAttribute.getValue());
            view.setOnClickListener(new LongPressHintClickListener(this.fragment));
            // Rebuilt on every bind, so a recycled row acts on its current attribute, not a stale
            // one.
            view.setOnLongClickListener(new AttributeLongPressListener(this.fragment, nFTAttribute));
        }
    }

    public static final class AttributeViewHolder extends BaseViewHolder<NFTAttribute> {
        public final View contentView;
        public final kotlin.Lazy tvType$delegate;
        public final kotlin.Lazy tvValue$delegate;

        public AttributeViewHolder(View view) {
            super(view);
            this.contentView = view;
            // Index 0 selects the type text view and index 1 selects the value view, as
            // TextViewLookup maps them.
            this.tvType$delegate = r.g.a.k.O2(new TextViewLookup(0, view));
            this.tvValue$delegate = r.g.a.k.O2(new TextViewLookup(1, view));
        }

        @Override // app.ui.BaseViewHolder
        public void bind(NFTAttribute nFTAttribute, View view) {
            NFTAttribute nFTAttribute2 = nFTAttribute;
            d.b0.c.l.e(nFTAttribute2, "item");
            d.b0.c.l.e(view, "view");
            ((TextView) this.tvType$delegate.getValue()).setText(nFTAttribute2.getTrait_type());
            ((TextView) this.tvValue$delegate.getValue()).setText(nFTAttribute2.getValue());
        }

        /**
         * Nothing is cleared on recycle because the next bind overwrites both texts.
         */
        @Override // app.ui.BaseViewHolder
        public void onItemRecycled(View itemView) {
            d.b0.c.l.e(itemView, "itemView");
        }

        // Lazily finds the type (0) or value (1) text view of the item view.
        public static final class TextViewLookup extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            public final  /* synthetic */ int viewIndex;
            public final  /* synthetic */ Object view;

            public TextViewLookup(int i, Object view) {
                super(0);
                this.viewIndex = i;
                this.view = view;
            }

            @Override
            public final Object invoke() {
                int i = this.viewIndex;
                if (i == 0) {
                    return (TextView) ((View) this.view).findViewById(R.id.tv_type);
                }
                if (i == 1) {
                    return (TextView) ((View) this.view).findViewById(R.id.tv_value);
                }
                // Any index other than 0 or 1 ends here with a NullPointerException.
                throw null;
            }
        }
    }
}
