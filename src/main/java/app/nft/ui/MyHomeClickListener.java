/*
 * On click, logs a btn_clicked event with the marker nft_my_home and opens the NFT profile for the
 * address of the account captured when the listener was built.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.meltanor.walletv3.database.Account;

public final class MyHomeClickListener implements View.OnClickListener {
    public final NftMyFragment fragment;
    /**
     * Fixed at construction, so every click on this listener opens the same account's profile.
     */
    public final Account account;

    public MyHomeClickListener(NftMyFragment nftMyFragment, Account account) {
        this.fragment = nftMyFragment;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        NftMyFragment fragment = this.fragment;
        Account account = this.account;
        FirebaseAnalytics analytics = fragment.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("marker", "nft_my_home");
        // The event is logged before navigation starts, and requireActivity throws if the fragment
        // is already detached.
        analytics.logEvent("btn_clicked", bundle);
        NftProfileFragment.Companion companion = NftProfileFragment.Companion;
        FragmentActivity activity = fragment.requireActivity();
        companion.start(activity, account.getAddress());
    }
}
