/*
 * Bundles an account, a globalId, a recipient address, the token and amount being approved, and a
 * fee with its token into one value object with final fields. Every constructor argument is passed
 * to l.e before it is stored. equals, hashCode and toString each cover all seven fields in
 * declaration order, so a new field has to be added to all three.
 */
package app.transaction.component;

import d.b0.c.l;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

import app.util.CommonUtils;

/**
 * NFT 授权
 */
public final class TxComponentNFTApprove  {
    public final Account account;
    public final BigInteger globalId;
    public final String to;
    /**
     * approveToken and feeToken are separate Token fields, so the approved token and the fee token
     * can differ; no check here ties them together.
     */
    public final Token approveToken;
    public final BigInteger approveAmount;
    public final Token feeToken;
    public final BigInteger fee;

    public TxComponentNFTApprove(Account account, BigInteger globalId, String to, Token approveToken, BigInteger approveAmount, Token feeToken, BigInteger fee) {
        l.e(account, "account");
        l.e(globalId, "globalId");
        l.e(to, "to");
        l.e(approveToken, "approveToken");
        l.e(approveAmount, "approveAmount");
        l.e(feeToken, "feeToken");
        l.e(fee, "fee");
        this.account = account;
        this.globalId = globalId;
        this.to = to;
        this.approveToken = approveToken;
        this.approveAmount = approveAmount;
        this.feeToken = feeToken;
        this.fee = fee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TxComponentNFTApprove)) {
            return false;
        }
        TxComponentNFTApprove txComponentNFTApprove = (TxComponentNFTApprove) o;
        // Same instance already returned true, and null or another type returned false; otherwise
        // the first field that differs, tried in declaration order, returns false.
        if (!l.a(this.account, txComponentNFTApprove.account)) {
            return false;
        }
        if (!l.a(this.globalId, txComponentNFTApprove.globalId)) {
            return false;
        }
        if (!l.a(this.to, txComponentNFTApprove.to)) {
            return false;
        }
        if (!l.a(this.approveToken, txComponentNFTApprove.approveToken)) {
            return false;
        }
        if (!l.a(this.approveAmount, txComponentNFTApprove.approveAmount)) {
            return false;
        }
        if (!l.a(this.feeToken, txComponentNFTApprove.feeToken)) {
            return false;
        }
        if (!l.a(this.fee, txComponentNFTApprove.fee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash begins as account's hash times 31; globalId, to, approveToken, approveAmount
        // and feeToken are each folded in with multiplier 31 through the CommonUtils helper for
        // their type, and fee's hash is added last unscaled. An account hash of 4 gives a start of
        // 124.
        int result = this.account.hashCode() * 31;
        result = CommonUtils.hashBigIntegerScaled(this.globalId, result, 31);
        result = CommonUtils.hashScaled(this.to, result, 31);
        result = CommonUtils.tokenHashScaled(this.approveToken, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.approveAmount, result, 31);
        result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
        return this.fee.hashCode() + result;
    }

    public String toString() {
        // Produces TxComponentNFTApprove(account=…, globalId=…, to=…, approveToken=…,
        // approveAmount=…, feeToken=…, fee=…).
        StringBuilder builderString = CommonUtils.newBuilderString("TxComponentNFTApprove(account=");
        builderString.append(this.account);
        builderString.append(", globalId=");
        builderString.append(this.globalId);
        builderString.append(", to=");
        builderString.append(this.to);
        builderString.append(", approveToken=");
        builderString.append(this.approveToken);
        builderString.append(", approveAmount=");
        builderString.append(this.approveAmount);
        builderString.append(", feeToken=");
        builderString.append(this.feeToken);
        builderString.append(", fee=");
        builderString.append(this.fee);
        builderString.append(')');
        return builderString.toString();
    }
}
