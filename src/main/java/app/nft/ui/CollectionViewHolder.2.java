package app.nft.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTCollection;

import r.b.a.b_2;

import app.ui.BaseViewHolder;

public final class CollectionViewHolder extends BaseViewHolder<NFTCollection> {
    public final View contentView;
    public final MyCollectionsFragment fragment;
    public final int logoSize;
    public final ImageView logoView;
    public final TextView titleView;

    @Override
    public void bind(NFTCollection nFTCollection, View view) {
        d.b0.c.l.e(nFTCollection, "item");
        d.b0.c.l.e(view, "view");
        String logoImage = nFTCollection.getLogoImage();
        boolean hasLogo = true;
        // A null logoImage, or one that d.g0.g.q accepts, uses the bundled ic_nft_default instead
        // of a URL.
        if (logoImage == null || d.g0.g.q(logoImage)) {
            hasLogo = false;
        }
        if (!hasLogo) {
            // Both branches use the same two transforms with logoSize and the same placeholder;
            // only the image source differs.
            r.b.a.h request = b_2.f(this.fragment).q(Integer.valueOf(R.drawable.ic_nft_default)).y(new r.b.a.m.v.c.i(), new r.b.a.m.v.c.z_2(this.logoSize));
            ((r.b.a.h) request.n(R.drawable.ic_nft_default)).I(this.logoView);
        } else {
            r.b.a.h request = b_2.f(this.fragment).r(nFTCollection.getLogoImage()).y(new r.b.a.m.v.c.i(), new r.b.a.m.v.c.z_2(this.logoSize));
            ((r.b.a.h) request.n(R.drawable.ic_nft_default)).I(this.logoView);
        }
        this.titleView.setText(nFTCollection.getName());
        // A new listener is set on each bind, so a recycled row opens the collection it now shows.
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
        // Read once per holder; getDimensionPixelSize rounds dp_24 to whole pixels.
        this.logoSize = myCollectionsFragment.D0().getResources().getDimensionPixelSize(R.dimen.dp_24);
    }
}
