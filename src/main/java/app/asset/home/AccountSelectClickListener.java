/*
 * Click listener that hands a fixed account back to its fragment. Each click calls invoke on
 * whatever getOnAccountClick returns at that moment, passing the account captured at construction,
 * so a callback set after construction is still used.
 */
package app.asset.home;

import android.view.View;

import org.meltanor.walletv3.database.Account;

public final class AccountSelectClickListener implements View.OnClickListener {
    public final Account account;
    public final AssetL2ERC20Fragment owner;

    public AccountSelectClickListener(AssetL2ERC20Fragment owner, Account account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final void onClick(View view) {
        AssetL2ERC20Fragment owner = this.owner;
        Account account = this.account;
        owner.getOnAccountClick().invoke(account);
    }
}
