/*
 * Bundles an account, a cid string, a fee with its token, and an optional collectionId into one
 * value object with final fields. Only the first four constructor arguments go through l.e;
 * collectionId is stored as given and may be null. equals, hashCode and toString cover all five
 * fields in declaration order.
 */
package app.transaction.component;

import d.b0.c.l;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

import app.util.CommonUtils;

/**
 * NFT 铸造
 */
public final class TxComponentNFTMint {
    public final Account account;
    public final String cid;
    public final Token feeToken;
    public final BigInteger fee;
    /**
     * The only field not passed to l.e; hashCode and toString both allow it to be null.
     */
    public final String collectionId;

    public TxComponentNFTMint(Account account, String cid, Token feeToken, BigInteger fee, String collectionId) {
        l.e(account, "account");
        l.e(cid, "cid");
        l.e(feeToken, "feeToken");
        l.e(fee, "fee");
        this.account = account;
        this.cid = cid;
        this.feeToken = feeToken;
        this.fee = fee;
        this.collectionId = collectionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TxComponentNFTMint)) {
            return false;
        }
        TxComponentNFTMint txComponentNFTMint = (TxComponentNFTMint) o;
        if (!l.a(this.account, txComponentNFTMint.account)) {
            return false;
        }
        if (!l.a(this.cid, txComponentNFTMint.cid)) {
            return false;
        }
        if (!l.a(this.feeToken, txComponentNFTMint.feeToken)) {
            return false;
        }
        if (!l.a(this.fee, txComponentNFTMint.fee)) {
            return false;
        }
        if (!l.a(this.collectionId, txComponentNFTMint.collectionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Read inside out: account's hash times 31, then cid, feeToken and fee are folded in with
        // multiplier 31 through CommonUtils, in that order.
        int hashBigIntegerScaled = CommonUtils.hashBigIntegerScaled(this.fee, CommonUtils.tokenHashScaled(this.feeToken, CommonUtils.hashScaled(this.cid, this.account.hashCode() * 31, 31), 31), 31);
        String str = this.collectionId;
        // A null collectionId contributes 0 instead of throwing, and its hash is added unscaled as
        // the last term.
        return hashBigIntegerScaled + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder builderString = CommonUtils.newBuilderString("TxComponentNFTMint(account=");
        builderString.append(this.account);
        builderString.append(", cid=");
        builderString.append(this.cid);
        builderString.append(", feeToken=");
        builderString.append(this.feeToken);
        builderString.append(", fee=");
        builderString.append(this.fee);
        builderString.append(", collectionId=");
        // The Object cast selects append(Object); a null collectionId prints as null.
        builderString.append((Object) this.collectionId);
        builderString.append(')');
        return builderString.toString();
    }
}
