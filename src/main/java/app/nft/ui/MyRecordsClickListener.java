/*
 * On click, logs a btn_clicked analytics event with the marker nft_my_records. It then opens
 * NftRecordFragment inside FragmentContainerActivity, with null as the last argument.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.transaction.detail.NftRecordFragment;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final /* synthetic */ class MyRecordsClickListener implements View.OnClickListener {
        public final  /* synthetic */ NftMyFragment fragment;

        public MyRecordsClickListener(NftMyFragment NFTMyFragment) {
            this.fragment = NFTMyFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            NftMyFragment NFTMyFragment = this.fragment;
            int i = NFTMyFragment.DEFAULT_STATE;
            d.b0.c.l.e(NFTMyFragment, "this$0");
            FirebaseAnalytics analytics = NFTMyFragment.getLogger();
            Bundle bundle = new Bundle();
            bundle.putString("marker", "nft_my_records");
            // The event is logged before navigation, so it is recorded even if starting the page
            // throws.
            analytics.logEvent("btn_clicked", bundle);
            FragmentContainerActivity.Companion companion = FragmentContainerActivity.Companion;
            // requireActivity throws IllegalStateException when the fragment is not attached.
            androidx.fragment.app.FragmentActivity D0 = NFTMyFragment.requireActivity();
            d.b0.c.l.d(D0, "requireActivity()");
            companion.start(D0, d.b0.c.z_2.a(NftRecordFragment.class), null);
        }
    }
