/*
 * Click handler for the payment button when an account exists. It logs a btn_clicked analytics
 * event and then runs the fragment's add-asset callback. The bundle carries marker home_payment,
 * layer 2 and account_valid 1.
 */
package app.asset.home;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class PaymentClickListener implements View.OnClickListener {
    public final AssetL2ERC20Fragment fragment;

    public PaymentClickListener(AssetL2ERC20Fragment assetL2ERC20Fragment) {
        this.fragment = assetL2ERC20Fragment;
    }

    @Override
    public final void onClick(View view) {
        AssetL2ERC20Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        FirebaseAnalytics logger = fragment.getLogger();
        Bundle bundle = new Bundle();
        d.b0.c.l.e("marker", "key");
        d.b0.c.l.e("home_payment", "value");
        bundle.putString("marker", "home_payment");
        d.b0.c.l.e("layer", "key");
        bundle.putLong("layer", 2L);
        d.b0.c.l.e("account_valid", "key");
        // PaymentNoAccountClickListener sends the same event with account_valid 0, which tells the
        // two clicks apart in analytics.
        bundle.putLong("account_valid", 1L);
        logger.logEvent("btn_clicked", bundle);
        // The event is logged before the callback runs, so the click is recorded even if the
        // callback throws.
        fragment.getOnAddAsset().invoke();
    }
}
