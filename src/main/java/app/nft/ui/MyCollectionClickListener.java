/*
 * On click, logs a btn_clicked analytics event with the marker nft_my_collection, then starts
 * FragmentOverlayStatusActivity from the fragment's activity to show MyCollectionsFragment.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.meltanor.walletv3.activity.FragmentOverlayStatusActivity;

import kotlin.jvm.internal.Reflection;

public final class MyCollectionClickListener implements View.OnClickListener {
    public final NftMyFragment fragment;

    public MyCollectionClickListener(NftMyFragment nftMyFragment) {
        this.fragment = nftMyFragment;
    }

    @Override
    public final void onClick(View view) {
        NftMyFragment fragment = this.fragment;
        FirebaseAnalytics analytics = fragment.getAnalytics();
        Bundle bundle = new Bundle();
        // The marker value tells this click apart from other btn_clicked events, such as
        // nft_my_home.
        bundle.putString("marker", "nft_my_collection");
        analytics.logEvent("btn_clicked", bundle);
        FragmentOverlayStatusActivity.Companion companion = FragmentOverlayStatusActivity.Companion;
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // arrives.
        FragmentActivity activity = fragment.requireActivity();
        companion.start(activity, Reflection.getOrCreateKotlinClass(MyCollectionsFragment.class), null);
    }
}
