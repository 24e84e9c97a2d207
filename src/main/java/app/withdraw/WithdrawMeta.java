/*
 * Immutable value holder grouping an account, its layer balance, the token balance to withdraw and
 * the fee balance. It provides field-wise equality, hashing and a labelled toString.
 */
package app.withdraw;

import app.repository.LayerBalance;
import app.repository.TokenBalance;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.database.Account;

public final class WithdrawMeta {
    public final Account account;
    public final LayerBalance layerBalance;
    public final TokenBalance tokenBalance;
    public final TokenBalance fee;

    public WithdrawMeta(Account account2, LayerBalance layerBalance2, TokenBalance tokenBalance2, TokenBalance tokenBalance3) {
        // Any null argument throws here, so all four fields are non-null for the object's whole
        // lifetime.
        Intrinsics.checkNotNullParameter(account2, "account");
        Intrinsics.checkNotNullParameter(layerBalance2, "layerBalance");
        Intrinsics.checkNotNullParameter(tokenBalance2, "tokenBalance");
        Intrinsics.checkNotNullParameter(tokenBalance3, "fee");
        this.account = account2;
        this.layerBalance = layerBalance2;
        this.tokenBalance = tokenBalance2;
        this.fee = tokenBalance3;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final LayerBalance getLayerBalance() {
        return this.layerBalance;
    }

    public final TokenBalance getTokenBalance() {
        return this.tokenBalance;
    }

    public final TokenBalance getFee() {
        return this.fee;
    }

    @Override
    public boolean equals(Object obj) {
        // Two metas are equal only when all four fields are equal by their own equals. A null
        // argument or a non-WithdrawMeta argument is unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithdrawMeta)) {
            return false;
        }
        WithdrawMeta withdrawMeta = (WithdrawMeta) obj;
        if (!Intrinsics.areEqual(this.account, withdrawMeta.account)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layerBalance, withdrawMeta.layerBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenBalance, withdrawMeta.tokenBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fee, withdrawMeta.fee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((account*31 + layerBalance)*31 + tokenBalance)*31 + fee, with
        // int overflow wrapping. For example, hashes 1, 2, 3 and 4 step through 33 and 1026 to
        // 31810. Because equals and hashCode use the same fields, equal metas hash alike.
        return this.fee.hashCode() + ((this.tokenBalance.hashCode() + ((this.layerBalance.hashCode() + (this.account.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Lists the four fields in declaration order, each after its label, and closes with ')'.
        StringBuilder builder = CommonUtils.newBuilderString("WithdrawMeta(account=");
        builder.append(this.account);
        builder.append(", layerBalance=");
        builder.append(this.layerBalance);
        builder.append(", tokenBalance=");
        builder.append(this.tokenBalance);
        builder.append(", fee=");
        builder.append(this.fee);
        builder.append(')');
        return builder.toString();
    }
}
