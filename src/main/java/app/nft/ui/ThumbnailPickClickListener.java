package app.nft.ui;

import android.view.View;

public final class ThumbnailPickClickListener implements View.OnClickListener {
    public final NFTMintFragment fragment;

    public ThumbnailPickClickListener(NFTMintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NFTMintFragment fragment = this.fragment;
        q.a.e.c launcher = fragment.thumbnailPickLauncher;
        launcher.a(r.g.a.k.S2("image/*"), null);
    }
}
