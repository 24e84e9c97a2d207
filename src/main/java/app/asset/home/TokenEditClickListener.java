/*
 * Click handler for a token row on the ERC20 page. It opens TokenTransRecordFragment2 with the
 * flag false and the captured token's id. BalanceClickListener uses the same launcher with true
 * and a pair id instead.
 */
package app.asset.home;

import android.view.View;

import org.meltanor.walletv3.app.data.Token;

import app.pages.records.TokenTransRecordFragment2;
import androidx.fragment.app.FragmentActivity;

public final class TokenEditClickListener implements View.OnClickListener {
    public final AssetL2ERC20Fragment fragment;
    public final Token token;

    public TokenEditClickListener(AssetL2ERC20Fragment assetL2ERC20Fragment, Token token) {
        this.fragment = assetL2ERC20Fragment;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        AssetL2ERC20Fragment fragment = this.fragment;
        Token token = this.token;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(token, "$token");
        TokenTransRecordFragment2.Launcher launcher = TokenTransRecordFragment2.Companion;
        FragmentActivity activity = fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        // The activity is fetched at click time, so requireActivity throws if the fragment has
        // been detached.
        launcher.launch(activity, false, token.getId());
    }
}
