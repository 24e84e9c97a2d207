/*
 * Row click handler for the ERC20 asset list that opens the transaction records of a liquidity
 * pair. At click time the captured balance is cast to LiquidityPosition, and its pair id goes to
 * TokenTransRecordFragment2's launcher along with the flag true.
 */
package app.asset.home;

import android.view.View;

import app.repository.Balance;
import app.repository.LiquidityPosition;
import app.pages.records.TokenTransRecordFragment2;
import androidx.fragment.app.FragmentActivity;

public final class BalanceClickListener implements View.OnClickListener {
    public final AssetL2ERC20Fragment fragment;
    public final Balance balance;

    public BalanceClickListener(AssetL2ERC20Fragment assetL2ERC20Fragment, Balance balance) {
        this.fragment = assetL2ERC20Fragment;
        this.balance = balance;
    }

    @Override
    public final void onClick(View view) {
        AssetL2ERC20Fragment fragment = this.fragment;
        Balance balance = this.balance;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(balance, "$balance");
        TokenTransRecordFragment2.Launcher launcher = TokenTransRecordFragment2.Companion;
        FragmentActivity activity = fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        // TokenEditClickListener calls the same launcher with false and a token id instead of true
        // and a pair id.
        launcher.launch(activity, true, ((LiquidityPosition) balance).pair.getId());
    }
}
