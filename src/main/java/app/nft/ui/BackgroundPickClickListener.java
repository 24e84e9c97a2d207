package app.nft.ui;

import android.view.View;

public final class BackgroundPickClickListener implements View.OnClickListener {
    public final NftProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        q.a.e.c<Void> launcher = this.fragment.bgPickLauncher;
        // Both arguments are null because the launcher's input type is Void.
        launcher.a(null, null);
    }

    public BackgroundPickClickListener(NftProfileFragment nftProfileFragment) {
        this.fragment = nftProfileFragment;
    }
}
