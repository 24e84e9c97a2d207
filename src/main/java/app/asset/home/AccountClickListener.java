/*
 * Click handler that passes the captured account to the fragment's account-manage callback, so the
 * fragment decides what managing an account does.
 */
package app.asset.home;

import android.view.View;

import org.meltanor.walletv3.database.Account;

public final class AccountClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;
    public final Account account;

    public AccountClickListener(AssetL1Fragment assetL1Fragment, Account account) {
        this.fragment = assetL1Fragment;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        AssetL1Fragment fragment = this.fragment;
        Account account = this.account;
        d.b0.c.l.e(fragment, "this$0");
        // The callback is read from the fragment at click time, not when the listener is built.
        fragment.getOnAccountManage().invoke(account);
    }
}
