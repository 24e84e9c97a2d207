/*
 * Switches a home account panel between its empty state and its account details whenever the
 * observed value changes. Each value is cast to Account. A null value shows the no-account view
 * and hides the details. Otherwise the details are shown, and the name and address text views,
 * read from the panel's lazy delegates, are filled from the account.
 */
package app.gas.popup;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import org.meltanor.walletv3.database.Account;

public final class AccountInfoObserver implements Observer<Object> {
    public final HomeAccountPanel popup;

    public AccountInfoObserver(HomeAccountPanel popup) {
        this.popup = popup;
    }

    @Override
    public final void onChanged(Object o) {
        HomeAccountPanel popup = this.popup;
        // A non-Account value makes this cast throw ClassCastException; null passes the cast and
        // reaches the empty-state branch.
        Account account = (Account) o;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        if (account == null) {
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the panel
            // does not resize when it switches states.
            popup.getNoAccountView().setVisibility(View.VISIBLE);
            popup.getAccountInfoView().setVisibility(View.INVISIBLE);
        } else {
            popup.getNoAccountView().setVisibility(View.INVISIBLE);
            popup.getAccountInfoView().setVisibility(View.VISIBLE);
            Object nameView = popup.tvAccountName$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(nameView, "<get-tvAccountName>(...)");
            ((TextView) nameView).setText(account.getName());
            Object addressView = popup.tvAccountAddress$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(addressView, "<get-tvAccountAddress>(...)");
            ((TextView) addressView).setText(account.getAddress());
        }
    }
}
