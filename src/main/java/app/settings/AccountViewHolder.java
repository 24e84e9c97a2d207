/*
 * Holds one account row. The constructor finds the name and address TextViews once in the inflated
 * row. bind fills them from the Account and sets a click listener that opens that account's
 * details through the fragment.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.ui.BaseViewHolder;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

public final class AccountViewHolder extends BaseViewHolder<Account> {
    public final View contentView;
    public final AccountManagementFragment fragment;
    public final TextView nameText;
    public final TextView addressText;

    public AccountViewHolder(View view, AccountManagementFragment accountManagementFragment) {
        super(view);
        this.contentView = view;
        this.fragment = accountManagementFragment;
        d.b0.c.l.d(view, "contentView");
        // The casts assume that tv_name and tv_address in the layout are TextViews; any other view
        // type throws ClassCastException when the holder is created.
        View findViewById = view.findViewById(R.id.tv_name);
        d.b0.c.l.d(findViewById, "contentView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_address);
        d.b0.c.l.d(findViewById2, "contentView.findViewById(R.id.tv_address)");
        this.addressText = (TextView) findViewById2;
    }

    @Override
    public void bind(Account account, View view) {
        Account account2 = account;
        d.b0.c.l.e(account2, "item");
        d.b0.c.l.e(view, "view");
        this.nameText.setText(account2.getName());
        this.addressText.setText(account2.getAddress());
        // A new listener is made on each bind and captures the current account, so a reused row
        // never opens the account it showed before.
        view.setOnClickListener(new AccountDetailClickListener(this.fragment, account2));
    }

    @Override
    public void onItemRecycled(View view) {
        d.b0.c.l.e(view, "itemView");
    }
}
