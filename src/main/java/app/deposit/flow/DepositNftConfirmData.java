/*
 * Immutable bundle of an NFT deposit request, its transaction component and the gas token balance,
 * passed on as one value. Equality, hashing and toString use all three fields in the order meta,
 * component, gas.
 */
package app.deposit.flow;

import app.repository.TokenBalance;
import app.transaction.component.TxComponentDepositNft;

import app.util.CommonUtils;

public final class DepositNftConfirmData {
    public final TxComponentDepositNft component;
    public final TokenBalance gas;
    public final DepositNftMetaData meta;

    public DepositNftConfirmData(DepositNftMetaData nftDepositRequest, TxComponentDepositNft txComponentDepositNft, TokenBalance tokenBalance) {
        d.b0.c.l.e(nftDepositRequest, "meta");
        d.b0.c.l.e(txComponentDepositNft, "component");
        d.b0.c.l.e(tokenBalance, "gas");
        this.meta = nftDepositRequest;
        this.component = txComponentDepositNft;
        this.gas = tokenBalance;
    }

    public int hashCode() {
        // Hash is (meta*31 + component)*31 + gas; with field hashes 1, 2 and 3 this gives
        // (31+2)*31+3 = 1026.
        return this.gas.hashCode() + ((this.component.hashCode() + (this.meta.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder D = CommonUtils.newStringBuilder("DepositNftConfirmData(meta=");
        D.append(this.meta);
        D.append(", component=");
        D.append(this.component);
        D.append(", gas=");
        D.append(this.gas);
        D.append(')');
        return D.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepositNftConfirmData)) {
            return false;
        }
        DepositNftConfirmData depositNftConfirmData = (DepositNftConfirmData) obj;
        // Fields are compared one by one with d.b0.c.l.a; the first unequal field ends the
        // comparison.
        return d.b0.c.l.a(this.meta, depositNftConfirmData.meta) && d.b0.c.l.a(this.component, depositNftConfirmData.component) && d.b0.c.l.a(this.gas, depositNftConfirmData.gas);
    }
}
