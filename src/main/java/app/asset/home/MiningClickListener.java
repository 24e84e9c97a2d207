/*
 * Handles a click on the mining area when an Account is known. It first logs an analytics event
 * for the button, then starts ZKSDAppActivity with the host activity, the account and a fixed page
 * address.
 */
package app.asset.home;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.webview.ZKSDAppActivity;

public final  class  MiningClickListener implements View.OnClickListener {
    
    public final AssetL2ERC20Fragment  fragment;
    public final Account               account;
    
    public MiningClickListener(AssetL2ERC20Fragment fragment, Account account) {
        this.fragment = fragment;
        this.account  = account;
    }
    
    @Override
    public final  void  onClick (final View view) {
        AssetL2ERC20Fragment fragment = this.fragment;
        Account              account  = this.account;
        
        d.b0.c.l.e(fragment, "this$0");
        
        FirebaseAnalytics firebaseAnalytics = fragment.getLogger();
        // The logged event is btn_clicked with one string parameter, marker, set to home_mining.
        Bundle            params            = new Bundle();
        
        d.b0.c.l.e("marker", "key");
        d.b0.c.l.e("home_mining", "value");
        params.putString("marker", "home_mining");
        
        // Logging happens before the activity is started, so the event is recorded even if
        // starting the activity throws.
        firebaseAnalytics.logEvent("btn_clicked", params);
        
        androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
        // requireActivity throws IllegalStateException when the fragment is detached.
        d.b0.c.l.d(requireActivity, "requireActivity()");
        ZKSDAppActivity.Companion.start(requireActivity, account, "https://app.example/mining");
    }
}
