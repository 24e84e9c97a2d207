/*
 * Immutable value type holding a Balance, a network string and a hide flag; equals, hashCode and
 * toString all use the three fields.
 */
package app.asset.home;

import java.util.Objects;

import app.repository.Balance;

public final class Erc20ViewItem {
    public final Balance balance;
    public final String network;
    public final boolean hide;

    public Erc20ViewItem(Balance balance, String network, boolean hide) {
        this.balance = balance;
        this.network = network;
        this.hide = hide;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Erc20ViewItem)) {
            return false;
        }
        Erc20ViewItem other = (Erc20ViewItem) o;
        // Null-safe comparison: two null balances, or two null networks, count as equal here.
        if (!Objects.equals(balance, other.balance)) {
            return false;
        }
        if (!Objects.equals(network, other.network)) {
            return false;
        }
        return hide == other.hide;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if balance or network is null. For example, hash codes 5 and
        // 0 with hide false give (5*31+0)*31+0 = 4805.
        int result = balance.hashCode() * 31;
        result = (result + network.hashCode()) * 31;
        return result + (hide ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ERC20ViewItem(balance=").append(balance).append(", network=").append(network)
                .append(", hide=").append(hide).append(')').toString();
    }
}
