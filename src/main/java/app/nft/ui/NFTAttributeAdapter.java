/*
 * List adapter that shows an NFT's attributes, one row per attribute with its trait type and
 * value. Each row inflates item_nft_attr. Its holder finds the two text views through
 * TextViewLookup on the first bind and reuses them for every later item bound to that row.
 */
package app.nft.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTAttribute;

public final class NFTAttributeAdapter extends BaseListAdapter<NFTAttribute> {
    public NFTAttributeAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }

    @Override // app.ui.BaseListAdapter
    public BaseViewHolder<NFTAttribute> onCreateViewHolder(ViewGroup parent) {
        d.b0.c.l.e(parent, "parent");
        // attachToRoot is false, so the list itself adds the row to the parent later.
        View r = this.inflater.inflate(R.layout.item_nft_attr, parent, false);
        return new AttributeViewHolder(r);
    }

    /**
     * Holds one attribute row; its two Lazy fields cache the row's text views after the first
     * lookup.
     */
    public static final class AttributeViewHolder extends BaseViewHolder<NFTAttribute> {
        public final View contentView;
        public final kotlin.Lazy tvType$delegate;
        public final kotlin.Lazy tvValue$delegate;

        public AttributeViewHolder(View view) {
            super(view);
            this.contentView = view;
            // Index 0 makes TextViewLookup return tv_type, and index 1 makes it return tv_value.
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

        @Override // app.ui.BaseViewHolder
        public void onItemRecycled(View itemView) {
            d.b0.c.l.e(itemView, "itemView");
        }

        // Lazily finds the type (0) or value (1) text view of the item view.
        public static final class TextViewLookup extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
            /**
             * Chooses which view invoke looks up; it is fixed at construction.
             */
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
                // Any index other than 0 or 1 reaches throw null, which raises a
                // NullPointerException.
                throw null;
            }
        }
    }
}
