/*
 * Click handler for the layer-1 receive button when an account exists. It logs btn_clicked with
 * marker home_receive, layer 1 and account_valid 1, and then hands the captured account to the
 * fragment's account-detail callback.
 */
package app.asset.home;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.meltanor.walletv3.database.Account;

public final class ReceiveClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;
    public final Account account;

    public ReceiveClickListener(AssetL1Fragment assetL1Fragment, Account account) {
        this.fragment = assetL1Fragment;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        AssetL1Fragment fragment = this.fragment;
        Account account = this.account;
        d.b0.c.l.e(fragment, "this$0");
        FirebaseAnalytics logger = fragment.getLogger();
        Bundle bundle = new Bundle();
        d.b0.c.l.e("marker", "key");
        d.b0.c.l.e("home_receive", "value");
        bundle.putString("marker", "home_receive");
        d.b0.c.l.e("layer", "key");
        bundle.putLong("layer", 1L);
        d.b0.c.l.e("account_valid", "key");
        // ReceiveNoAccountClickListener logs the same event with account_valid 0, so analytics can
        // tell the two cases apart.
        bundle.putLong("account_valid", 1L);
        logger.logEvent("btn_clicked", bundle);
        // The callback is read from the fragment at click time, and the account is the one
        // captured when the listener was built.
        fragment.getOnAccountDetail().invoke(account);
    }
}
