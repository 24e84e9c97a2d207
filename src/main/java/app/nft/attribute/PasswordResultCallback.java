/*
 * Receives the outcome of the password check started by CancelListingCoroutine. Only a true result
 * goes on: it shows the dialog's cancelable dialog, then hands a CancelListNftCoroutine for the
 * captured account and fee to a helper together with the view lifecycle scope.
 */
package app.nft.attribute;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.database.Account;
import app.repository.TokenBalance;

public final class PasswordResultCallback extends Lambda implements Function1 {
    public final CancelListNftDialog2 this$0;
    public final Account $account;
    public final TokenBalance $fee;

    public PasswordResultCallback(CancelListNftDialog2 cancelListNftDialog2, Account account, TokenBalance tokenBalance) {
        super(1);
        this.this$0 = cancelListNftDialog2;
        this.$account = account;
        this.$fee = tokenBalance;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry unboxes the argument as a Boolean, so a null or non-Boolean argument
        // throws.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean verified) {
        // A false result returns without any action here.
        if (verified) {
            this.this$0.showCancelableDialog(true, null);
            LifecycleOwner owner = this.this$0.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new CancelListNftCoroutine(this.this$0, this.$account, this.$fee), 3, null);
        }
    }
}
