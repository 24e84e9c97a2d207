/*
 * Click handler for liquidity-pair rows in AssetAdapter. It only shows a short toast with the
 * fixed text "lpToken" in the fragment's activity.
 */
package app.asset.home;

import android.view.View;
import android.widget.Toast;

public final class LpTokenClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;

    public LpTokenClickListener(AssetL1Fragment assetL1Fragment) {
        this.fragment = assetL1Fragment;
    }

    @Override
    public final void onClick(View view) {
        AssetL1Fragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.requireActivity(), "lpToken", 0).show();
    }
}
