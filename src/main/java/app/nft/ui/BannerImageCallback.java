package app.nft.ui;

import android.net.Uri;
import android.widget.ImageView;

import org.meltanor.walletv3.R;

import activity.result.b_2;

public final class BannerImageCallback implements b_2 {
    public final NftCollectionCreateFragment fragment;

    public BannerImageCallback(NftCollectionCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        NftCollectionCreateFragment fragment = this.fragment;
        Uri it = (Uri) obj;
        // A null Uri is ignored, so the banner view, its image and bannerUri all keep their
        // previous state.
        if (it != null) {
            ImageView imageView = fragment.ivBanner;
            imageView.setVisibility(0);
            r.b.a.h request = (r.b.a.h) ((r.b.a.h) r.b.a.b_2.c(fragment.u()).g(fragment).m().K(it).b()).n(R.drawable.ic_nft_default);
            ImageView imageView2 = fragment.ivBanner;
            request.I(imageView2);
            // Stored only for a non-null pick, after the image request is issued.
            fragment.bannerUri = it;
        }
    }
}
