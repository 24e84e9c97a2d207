/*
 * Click handler for the layer-1 receive button when no account exists. It logs btn_clicked with
 * marker home_receive, layer 1 and account_valid 0, and then runs the fragment's guide-shown
 * callback instead of opening account details.
 */
package app.asset.home;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReceiveNoAccountClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;

    public ReceiveNoAccountClickListener(AssetL1Fragment assetL1Fragment) {
        this.fragment = assetL1Fragment;
    }

    @Override
    public final void onClick(View view) {
        AssetL1Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        FirebaseAnalytics logger = fragment.getLogger();
        Bundle bundle = new Bundle();
        d.b0.c.l.e("marker", "key");
        d.b0.c.l.e("home_receive", "value");
        bundle.putString("marker", "home_receive");
        d.b0.c.l.e("layer", "key");
        bundle.putLong("layer", 1L);
        d.b0.c.l.e("account_valid", "key");
        bundle.putLong("account_valid", 0L);
        logger.logEvent("btn_clicked", bundle);
        // This is logged before the callback, so the click is counted even if the callback throws.
        fragment.getOnGuideShown().invoke();
    }
}
