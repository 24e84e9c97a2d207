/*
 * Holds one account's balances in a given layer together with a total value, and resolves the
 * account's Chain once at construction from its chain id. The balances list mixes TokenBalance and
 * LiquidityPosition entries. getLpBalances and getTokenBalance pick entries out by subclass, and
 * getTokenBalance falls back to a zero balance instead of returning null. equals, hashCode and
 * toString cover account, layer, value and balances but not chain, since chain follows from
 * account.
 */
package app.repository;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import app.chain.Chain;
import kotlin.jvm.internal.Intrinsics;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

/**
 * Asset holding information in one layer of a blockchain
 */
public final class LayerBalance {
    public final Account account;
    public final int layer;
    public final List<Balance> balances;
    public final BigDecimal value;
    public final Chain chain;

    /**
     * The value argument is kept as given and is not computed from the balances.
     */
    public LayerBalance(Account account, int layer, BigDecimal value, List<? extends Balance> balances) {
        super();
        this.account = account;
        this.layer = layer;
        // The unchecked cast keeps the caller's list object itself, so later changes to that list
        // show through getBalances and both filter methods.
        this.balances = (List<Balance>) balances;
        this.value = value;
        this.chain = Chain.Companion.fromId(account.getChainId());
    }

    /**
     * All lp token balance held in this account
     */
    public final List<Balance> getBalances() {
        // This returns the full mixed list, token and LP entries alike.
        return this.balances;
    }

    /**
     * Builds a new list on every call, keeping the order of balances; it is empty when no
     * LiquidityPosition is held.
     */
    public final List<LiquidityPosition> getLpBalances() {
        List<LiquidityPosition> lpBalances = new ArrayList<>();
        for (Balance balance : this.balances) {
            if (balance instanceof LiquidityPosition) {
                lpBalances.add((LiquidityPosition) balance);
            }
        }
        return lpBalances;
    }

    /**
     * Get TokenBalance of certain token. If the token is not included in balances,
     * a TokenBalance with a zero value will be returned.
     */
    public final TokenBalance getTokenBalance(Token token) {
        // Gathers the TokenBalance entries first, then searches them in list order.
        List<TokenBalance> tokenBalances = new ArrayList<>();
        for (Balance balance : this.balances) {
            if (balance instanceof TokenBalance) {
                tokenBalances.add((TokenBalance) balance);
            }
        }

        TokenBalance tokenBalance = null;
        for (TokenBalance it : tokenBalances) {
            // Matching is by token id only, and the break makes the first entry with that id win
            // even if later ones share it.
            if (it.token.getId() == token.getId()) {
                tokenBalance = it;
                break;
            }
        }

        if (tokenBalance == null) {
            // For an absent token, the caller's own Token comes back with raw amount 0, decimal
            // amount 0 and value 0. This entry is not added to balances.
            tokenBalance = new TokenBalance(token, BigInteger.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
        }
        return tokenBalance;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayerBalance)) return false;
        LayerBalance o = (LayerBalance) other;
        if (!Intrinsics.areEqual(this.account, o.account)) return false;
        if (this.layer != o.layer) return false;
        if (!Intrinsics.areEqual(this.value, o.value)) return false;
        if (!Intrinsics.areEqual(this.balances, o.balances)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with factor 31, so equal objects hash alike.
        int result = account.hashCode();
        result = result * 31 + layer;
        result = result * 31 + value.hashCode();
        result = result * 31 + balances.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LayerBalance(account=" + this.account + ", layer=" + this.layer + ", value=" + this.value + ", balances=" + this.balances + ")";
    }
}
