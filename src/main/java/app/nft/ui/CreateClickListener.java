/*
 * Handles the create-collection button on the mint screen. It logs a btn_clicked analytics event,
 * then either runs the fragment's onNoAccount callback when no account was captured or opens
 * NftCollectionCreateFragment inside FragmentContainerWhiteActivity.
 */
package app.nft.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Reflection;

import org.meltanor.walletv3.activity.FragmentContainerWhiteActivity;
import org.meltanor.walletv3.database.Account;

public final class CreateClickListener implements View.OnClickListener {
    public final /* synthetic */ NFTMintFragment fragment;
    /**
     * Fixed when the listener is built, so a later account change is not seen until a new listener
     * is set.
     */
    public final /* synthetic */ Account account;

    public /* synthetic */ CreateClickListener(NFTMintFragment nFTMintFragment, Account account) {
        this.fragment = nFTMintFragment;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        NFTMintFragment fragment = this.fragment;
        Account account = this.account;
        FirebaseAnalytics analytics = fragment.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("marker", "nft_collection_create");
        bundle.putString("page", "nft_mint");
        // Logged before the account check, so the click is recorded whether or not the create
        // screen opens.
        analytics.logEvent("btn_clicked", bundle);
        if (account == null) {
            fragment.onNoAccount.invoke();
        } else {
            FragmentActivity activity = fragment.requireActivity();
            FragmentContainerWhiteActivity.Companion.start(activity, Reflection.getOrCreateKotlinClass(NftCollectionCreateFragment.class), null);
        }
    }
}
