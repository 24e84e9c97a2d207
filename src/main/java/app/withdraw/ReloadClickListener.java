/*
 * Click listener that asks NftWithdrawFragment's loadHelper to reload, regardless of which view
 * was clicked.
 */
package app.withdraw;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final NftWithdrawFragment fragment;

    public ReloadClickListener(NftWithdrawFragment nftWithdrawFragment) {
        this.fragment = nftWithdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadHelper.reload();
    }
}
