/*
 * List adapter for accounts. Each row is inflated from R.layout.item_account_management and
 * wrapped in an AccountViewHolder, which shares the owning fragment so that a row tap can open
 * account details.
 */
package app.settings;

import android.view.ViewGroup;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;
import androidx.fragment.app.FragmentActivity;

public final class AccountListAdapter extends BaseListAdapter<Account> {
    public final AccountManagementFragment fragment;

    public AccountListAdapter(AccountManagementFragment accountManagementFragment, FragmentActivity activity) {
        super(activity);
        this.fragment = accountManagementFragment;
        d.b0.c.l.d(activity, "requireActivity()");
    }

    @Override
    public BaseViewHolder<Account> onCreateViewHolder(ViewGroup viewGroup) {
        d.b0.c.l.e(viewGroup, "parent");
        // Passing the parent gives the row the correct layout params, and attachToRoot false
        // leaves adding the row to the RecyclerView.
        return new AccountViewHolder(this.inflater.inflate(R.layout.item_account_management, viewGroup, false), this.fragment);
    }
}
