/*
 * Immutable value holder pairing an account with a token balance and a platform token balance.
 * Observers and click handlers here read account, balance.token and balance.amountDecimal from it,
 * and it supports field-based equality and hashing.
 */
package app.deposit.flow;

import app.repository.TokenBalance;
import app.util.CommonUtils;
import d.b0.c.l;
import org.meltanor.walletv3.database.Account;

public final class L1BalanceComponent {
    public final Account account;
    /**
     * The balance whose token symbol and amountDecimal drive the displayed balance line and the
     * max-amount calculation.
     */
    public final TokenBalance balance;
    public final TokenBalance platformTokenBalance;

    public L1BalanceComponent(Account account, TokenBalance balance, TokenBalance platformTokenBalance) {
        l.e(account, "account");
        l.e(balance, "balance");
        l.e(platformTokenBalance, "platformTokenBalance");
        this.account = account;
        this.balance = balance;
        this.platformTokenBalance = platformTokenBalance;
    }

    /**
     * Equal only to another L1BalanceComponent whose three fields all pass the l.a checks, tested
     * in declaration order; any other type is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof L1BalanceComponent)) {
            return false;
        }
        L1BalanceComponent l1BalanceComponent = (L1BalanceComponent) obj;
        if (!l.a(this.account, l1BalanceComponent.account)) {
            return false;
        }
        if (!l.a(this.balance, l1BalanceComponent.balance)) {
            return false;
        }
        if (!l.a(this.platformTokenBalance, l1BalanceComponent.platformTokenBalance)) {
            return false;
        }
        return true;
    }

    /**
     * Same 31-multiplier scheme as DepositNftMetaData: field hashes 5, 0 and 7 give (5*31+0)*31+7
     * = 4812. A null field would throw here.
     */
    public int hashCode() {
        return this.platformTokenBalance.hashCode() + ((this.balance.hashCode() + (this.account.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder newBuilderString = CommonUtils.newBuilderString("L1BalanceComponent(account=");
        newBuilderString.append(this.account);
        newBuilderString.append(", balance=");
        newBuilderString.append(this.balance);
        newBuilderString.append(", platformTokenBalance=");
        newBuilderString.append(this.platformTokenBalance);
        newBuilderString.append(')');
        return newBuilderString.toString();
    }
}
