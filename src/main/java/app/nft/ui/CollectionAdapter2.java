/*
 * List adapter that shows the user's NFT collections in MyCollectionsFragment. onCreateViewHolder
 * inflates one row per holder, and each CollectionViewHolder looks up its logo and title views
 * once, in its constructor. bind runs for every item shown: it loads the logo through Glide with a
 * centre crop and rounded corners, writes the name and attaches a click listener tied to that
 * item. The fragment is passed down so that Glide requests and click handling follow that
 * fragment.
 */
package app.nft.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTCollection;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class CollectionAdapter2 extends BaseListAdapter<NFTCollection> {
    public final MyCollectionsFragment fragment;

    @Override
    public BaseViewHolder<NFTCollection> onCreateViewHolder(ViewGroup viewGroup) {
        d.b0.c.l.e(viewGroup, "parent");
        MyCollectionsFragment myCollectionsFragment = this.fragment;
        // attachToRoot is false: the parent only supplies layout parameters, and the row is added
        // to the list later, not here.
        View inflate = this.inflater.inflate(R.layout.item_nft_my_collection, viewGroup, false);
        return new CollectionViewHolder(inflate, myCollectionsFragment);
    }

    public CollectionAdapter2(MyCollectionsFragment myCollectionsFragment, FragmentActivity activity) {
        super(activity);
        d.b0.c.l.d(activity, "requireActivity()");
        this.fragment = myCollectionsFragment;
    }

    public final class CollectionViewHolder extends BaseViewHolder<NFTCollection> {
        public final View contentView;
        public final MyCollectionsFragment fragment;
        /**
         * Corner radius in pixels for the logo, read from the dp_24 dimension so that it scales
         * with screen density.
         */
        public final int logoSize;
        public final ImageView logoView;
        public final TextView titleView;

        @Override
        public void bind(NFTCollection nFTCollection, View view) {
            d.b0.c.l.e(nFTCollection, "item");
            d.b0.c.l.e(view, "view");
            String logoImage = nFTCollection.getLogoImage();
            boolean hasLogo = true;
            // A missing logo (null, or one that the q check rejects) falls back to the bundled
            // default drawable, passed through the same transform.
            if (logoImage == null || d.g0.g.q(logoImage)) {
                hasLogo = false;
            }
            if (!hasLogo) {
                // The fallback also goes through Glide, so the row's earlier image request is
                // replaced and a recycled row cannot keep another collection's logo.
                RequestBuilder<Drawable> request = Glide.with(this.fragment).load(Integer.valueOf(R.drawable.ic_nft_default)).transform(new CenterCrop(), new RoundedCorners(this.logoSize));
                request.error(R.drawable.ic_nft_default).into(this.logoView);
            } else {
                RequestBuilder<Drawable> request = Glide.with(this.fragment).load(nFTCollection.getLogoImage()).transform(new CenterCrop(), new RoundedCorners(this.logoSize));
                request.error(R.drawable.ic_nft_default).into(this.logoView);
            }
            this.titleView.setText(nFTCollection.getName());
            // Set on every bind because holders are reused; without it, a recycled row would still
            // open the collection it showed before.
            view.setOnClickListener(new CollectionOpenClickListener2(this.fragment, nFTCollection));
        }

        public CollectionViewHolder(View view, MyCollectionsFragment myCollectionsFragment) {
            super(view);
            d.b0.c.l.d(view, "contentView");
            this.contentView = view;
            this.fragment = myCollectionsFragment;
            View findViewById = view.findViewById(R.id.iv_collection);
            d.b0.c.l.d(findViewById, "contentView.findViewById(R.id.iv_collection)");
            this.logoView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_collection);
            d.b0.c.l.d(findViewById2, "contentView.findViewById(R.id.tv_collection)");
            this.titleView = (TextView) findViewById2;
            // requireActivity throws if the fragment is not attached when a holder is created.
            this.logoSize = myCollectionsFragment.requireActivity().getResources().getDimensionPixelSize(R.dimen.dp_24);
        }
    }
}
