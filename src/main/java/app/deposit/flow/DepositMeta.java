/*
 * Immutable value holding the account, its balance result and the contract gas provider for one
 * deposit. Equality, hash and string form all cover the same three fields, so instances built from
 * equal parts compare equal and can act as keys.
 */
package app.deposit.flow;

import app.util.CommonUtils;

import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class DepositMeta {
    public final Account account;
    public final BalanceResult balance;
    public final ContractGasProvider gasProvider;

    public DepositMeta(Account account, BalanceResult balanceResult, ContractGasProvider contractGasProvider) {
        // Each argument is passed to d.b0.c.l.e with its parameter name before any field is
        // assigned.
        d.b0.c.l.e(account, "account");
        d.b0.c.l.e(balanceResult, "balance");
        d.b0.c.l.e(contractGasProvider, "gasProvider");
        this.account = account;
        this.balance = balanceResult;
        this.gasProvider = contractGasProvider;
    }

    /**
     * The deposited token is not stored on its own; it is read from the primary balance inside
     * BalanceResult.
     */
    public final Token getToken() {
        return this.balance.balance.token;
    }

    public int hashCode() {
        // Combines the hashes as (account*31 + balance)*31 + gasProvider, so swapping two fields'
        // values generally changes the result.
        return this.gasProvider.hashCode() + ((this.balance.hashCode() + (this.account.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder D = CommonUtils.newStringBuilder("DepositMeta(account=");
        D.append(this.account);
        D.append(", balance=");
        D.append(this.balance);
        D.append(", gasProvider=");
        D.append(this.gasProvider);
        D.append(')');
        return D.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepositMeta)) {
            return false;
        }
        DepositMeta depositMeta = (DepositMeta) obj;
        return d.b0.c.l.a(this.account, depositMeta.account) && d.b0.c.l.a(this.balance, depositMeta.balance) && d.b0.c.l.a(this.gasProvider, depositMeta.gasProvider);
    }
}
