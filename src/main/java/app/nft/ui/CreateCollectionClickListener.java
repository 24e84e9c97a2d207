/*
 * Click handler on My Collections that records a button-click analytics event, then opens the
 * collection creation screen inside FragmentContainerWhiteActivity.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.meltanor.walletv3.activity.FragmentContainerWhiteActivity;

public final class CreateCollectionClickListener implements View.OnClickListener {
    public final MyCollectionsFragment fragment;

    @Override
    public final void onClick(View view) {
        MyCollectionsFragment fragment = this.fragment;
        FirebaseAnalytics analytics = fragment.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("marker", "nft_collection_create");
        bundle.putString("page", "my_collections");
        // The "btn_clicked" event carries marker and page keys, so reports can tell which button
        // on which page was pressed. It is logged before navigation starts.
        analytics.logEvent("btn_clicked", bundle);
        FragmentActivity activity = fragment.requireActivity();
        // The class reference names NftCollectionCreateFragment as the page for the container
        // activity to host.
        FragmentContainerWhiteActivity.Companion.start(activity, d.b0.c.z_2.a(NftCollectionCreateFragment.class), null);
    }

    public CreateCollectionClickListener(MyCollectionsFragment myCollectionsFragment) {
        this.fragment = myCollectionsFragment;
    }
}
