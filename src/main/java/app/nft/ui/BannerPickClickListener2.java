package app.nft.ui;

import android.view.View;

public final class BannerPickClickListener2 implements View.OnClickListener {
    public final EditCollectionFragment fragment;

    @Override
    public final void onClick(View view) {
        q.a.e.c<Void> launcher = this.fragment.bannerPickLauncher;
        // Both arguments are null because the launcher's input type is Void.
        launcher.a(null, null);
    }

    public BannerPickClickListener2(EditCollectionFragment editCollectionFragment) {
        this.fragment = editCollectionFragment;
    }
}
