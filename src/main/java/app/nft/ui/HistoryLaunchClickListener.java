/*
 * On a click in the gallery market screen, creates a GalleryMarketSetupJob for the fragment and
 * hands it over together with the lifecycle scope of the fragment's view lifecycle owner.
 */
package app.nft.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class HistoryLaunchClickListener implements View.OnClickListener {
    public final NFTGalleryMarketFragment fragment;

    public HistoryLaunchClickListener(NFTGalleryMarketFragment nFTGalleryMarketFragment) {
        this.fragment = nFTGalleryMarketFragment;
    }

    @Override
    public final void onClick(View view) {
        NFTGalleryMarketFragment fragment = this.fragment;
        int marker = NFTGalleryMarketFragment.INIT_MARKER;
        // getViewLifecycleOwner throws when there is no view, and its lifecycle scope is cancelled
        // when the view is destroyed.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        // Launches the job in the view lifecycle scope
        d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new GalleryMarketSetupJob(fragment), 3, null);
    }
}
