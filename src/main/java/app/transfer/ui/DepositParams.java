package app.transfer.ui;

import app.deposit.flow.L1BalanceComponent;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

/**
 * Value holder for an L1 transfer or deposit: the account, its balances and the gas provider. Two instances are equal when account, balance and gas provider
 * are all equal.
 */
public final class DepositParams {
    public final Account account;
    public final L1BalanceComponent balance;
    public final StaticEIP1559GasProvider gasProvider;

    public DepositParams(Account account, L1BalanceComponent balance, StaticEIP1559GasProvider gasProvider) {
        // All three parts are required; a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(balance, "balance");
        Intrinsics.checkNotNullParameter(gasProvider, "gasProvider");
        this.account = account;
        this.balance = balance;
        this.gasProvider = gasProvider;
    }

    /**
     * The token the transfer or deposit moves; the platform token balance pays the gas.
     */
    public final Token getToken() {
        // Read through the balance component, never stored apart, so it always matches the
        // balance.
        return this.balance.balance.token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // instanceof also rejects null.
        if (!(other instanceof DepositParams))
            return false;
        DepositParams that = (DepositParams) other;
        if (!Intrinsics.areEqual(this.account, that.account))
            return false;
        if (!Intrinsics.areEqual(this.balance, that.balance))
            return false;
        // Compared with the provider's own equals, so holders with distinct provider instances are
        // equal only if that equals says so.
        if (!Intrinsics.areEqual(this.gasProvider, that.gasProvider))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined with the usual multiplier of 31, so equal
        // instances hash alike.
        return ((this.account.hashCode() * 31 + this.balance.hashCode()) * 31 + this.gasProvider.hashCode());
    }

    @Override
    public String toString() {
        return CommonUtils.newBuilderString("DepositParams(account=")
                .append(this.account)
                .append(", balance=")
                .append(this.balance)
                .append(", gasProvider=")
                .append(this.gasProvider)
                .append(')')
                .toString();
    }
}
