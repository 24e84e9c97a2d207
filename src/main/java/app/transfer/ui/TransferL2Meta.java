/*
 * Immutable value that bundles the account, the balance of the token being sent, and the fee
 * balance. TransferMetaObserver reads it to draw the L2 transfer form, and MaxAmountClickListener
 * reads it to compute the Max amount. Equality, hashing and the string form cover all three
 * fields.
 */
package app.transfer.ui;

import java.util.Objects;

import app.repository.TokenBalance;
import org.meltanor.walletv3.database.Account;

public final class TransferL2Meta {
    public final Account account;
    public final TokenBalance tokenBalance;
    public final TokenBalance fee;

    /**
     * Instantiate class with [account],
     * [tokenBalance] to transfer, and [fee].
     */
    public TransferL2Meta(Account account, TokenBalance tokenBalance, TokenBalance fee) {
        super();
        this.account = account;
        this.tokenBalance = tokenBalance;
        this.fee = fee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransferL2Meta)) {
            return false;
        }
        TransferL2Meta other = (TransferL2Meta) o;
        // Objects.equals lets equals tolerate null fields.
        if (!Objects.equals(account, other.account)) {
            return false;
        }
        if (!Objects.equals(tokenBalance, other.tokenBalance)) {
            return false;
        }
        if (!Objects.equals(fee, other.fee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls each field's hashCode directly, so a null field throws here even though
        // equals accepts it; the result is ((account*31)+tokenBalance)*31+fee.
        int result = account.hashCode() * 31;
        result = (tokenBalance.hashCode() + result) * 31;
        return fee.hashCode() + result;
    }

    @Override
    public String toString() {
        return "TransferL2Meta(account=" + account +
                ", tokenBalance=" + tokenBalance +
                ", fee=" + fee + ')';
    }
}
