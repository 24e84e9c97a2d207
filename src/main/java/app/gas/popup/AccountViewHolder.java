/*
 * Holds one account row for the picker. The constructor finds the name, address and check views
 * once, and bind fills them from an Account, shows the check icon only when the account is
 * selected and installs an AccountTransferClick for that account. The scope and repository are not
 * used here and are only passed on to each click listener.
 */
package app.gas.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.database.Account;

import app.repository.AccountRepository;
import app.ui.BaseViewHolder;
import d.b0.c.l;

public final class AccountViewHolder extends BaseViewHolder<Account> {

    public final View contentView;
    public final TextView nameText;
    public final TextView addressText;
    public final ImageView checkIcon;
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public final AccountRepository accountRepo;

    public AccountViewHolder(View contentView, androidx.lifecycle.LifecycleCoroutineScope scope, AccountRepository accountRepo) {
        super(contentView);
        l.d(contentView, "contentView");
        this.contentView = contentView;
        this.scope = scope;
        this.accountRepo = accountRepo;
        View nameView = this.contentView.findViewById(R.id.tv_name);
        l.d(nameView, "contentView.findViewById(R.id.tv_name)");
        this.nameText = (TextView) nameView;
        View addressView = this.contentView.findViewById(R.id.tv_address);
        l.d(addressView, "contentView.findViewById(R.id.tv_address)");
        this.addressText = (TextView) addressView;
        View checkView = this.contentView.findViewById(R.id.iv_check);
        l.d(checkView, "contentView.findViewById(R.id.iv_check)");
        this.checkIcon = (ImageView) checkView;
    }

    @Override
    public void bind(Account account, View view) {
        l.e(account, "item");
        l.e(view, "view");
        this.nameText.setText(account.getName());
        this.addressText.setText(account.getAddress());
        // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows keep
        // the same layout.
        this.checkIcon.setVisibility(account.getSelected() ? View.VISIBLE : View.INVISIBLE);
        // Each bind replaces any listener an earlier bind set on this view, so after a rebind a
        // click reaches only the newly bound account.
        view.setOnClickListener(new AccountTransferClick(scope, accountRepo, account));
    }

    @Override
    public void onItemRecycled(View itemView) {
        l.e(itemView, "itemView");
    }
}
