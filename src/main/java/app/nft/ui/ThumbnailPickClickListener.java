package app.nft.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

public final class ThumbnailPickClickListener implements View.OnClickListener {
    public final NFTMintFragment fragment;

    public ThumbnailPickClickListener(NFTMintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NFTMintFragment fragment = this.fragment;
        ActivityResultLauncher launcher = fragment.thumbnailPickLauncher;
        launcher.launch(r.g.a.k.S2("image/*"), null);
    }
}
