package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import org.meltanor.walletv3.R;

public final class BannerImageCallback2 implements q.a.e.b_2 {
    public final EditCollectionFragment owner;

    @Override
    public final void a(Object obj) {
        EditCollectionFragment owner = this.owner;
        Uri uri = (Uri) obj;
        // A null uri keeps ivBanner's visibility and bannerUri unchanged; a picked image first
        // makes ivBanner visible.
        if (uri != null) {
            ImageView banner = owner.ivBanner;
            banner.setVisibility(0);
            r.b.a.h request = (r.b.a.h) ((r.b.a.h) r.b.a.b_2.c(owner.u()).g(owner).m().K(uri).b()).n(R.drawable.ic_nft_default);
            request.I(owner.ivBanner);
            owner.bannerUri = uri;
        }
    }

    public BannerImageCallback2(EditCollectionFragment editCollectionFragment) {
        this.owner = editCollectionFragment;
    }
}
