/*
 * Bundles an account, a token converter, two destination addresses, an amount, and a fee with its
 * token into one value object with final fields. The constructor passes all seven arguments to l.e
 * before storing them. equals, hashCode and toString all walk the seven fields in declaration
 * order, so any new field has to be added to all three.
 */
package app.transaction.component;

import d.b0.c.l;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

import app.token.TokenConverter;
import app.util.CommonUtils;

/**
 * 快速提现
 */
public final class TxComponentFastWithdraw  {
    public final Account account;
    public final TokenConverter token;

    /**
     * Kept apart from toAddress and compared, hashed and printed on its own; nothing in this class
     * requires the two addresses to differ.
     */
    public final String toOfficalAddress;
    public final String toAddress;
    public final BigInteger amount;
    /**
     * feeToken is a Token while token is a TokenConverter, so the fee's token is held separately
     * and hashed through tokenHashScaled rather than inline.
     */
    public final Token feeToken;
    public final BigInteger fee;

    public TxComponentFastWithdraw(Account account, TokenConverter token, String toOfficalAddress, String toAddress, BigInteger amount, Token feeToken, BigInteger fee) {
        l.e(account, "account");
        l.e(token, "token");
        l.e(toOfficalAddress, "toOfficalAddress");
        l.e(toAddress, "toAddress");
        l.e(amount, "amount");
        l.e(feeToken, "feeToken");
        l.e(fee, "fee");
        this.account = account;
        this.token = token;
        this.toOfficalAddress = toOfficalAddress;
        this.toAddress = toAddress;
        this.amount = amount;
        this.feeToken = feeToken;
        this.fee = fee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TxComponentFastWithdraw)) {
            return false;
        }
        TxComponentFastWithdraw txComponentFastWithdraw = (TxComponentFastWithdraw) o;
        // Field-by-field comparison in declaration order; the first mismatch returns false.
        if (!l.a(this.account, txComponentFastWithdraw.account)) {
            return false;
        }
        if (!l.a(this.token, txComponentFastWithdraw.token)) {
            return false;
        }
        if (!l.a(this.toOfficalAddress, txComponentFastWithdraw.toOfficalAddress)) {
            return false;
        }
        if (!l.a(this.toAddress, txComponentFastWithdraw.toAddress)) {
            return false;
        }
        if (!l.a(this.amount, txComponentFastWithdraw.amount)) {
            return false;
        }
        if (!l.a(this.feeToken, txComponentFastWithdraw.feeToken)) {
            return false;
        }
        if (!l.a(this.fee, txComponentFastWithdraw.fee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Begins with account's hash times 31; token's hash is added and scaled by 31 inline, the
        // addresses, amount and feeToken go through CommonUtils helpers with 31, and fee's hash is
        // added last without scaling. For an account hash of 3 the running value begins at 93.
        int result = this.account.hashCode() * 31;
        result = (this.token.hashCode() + result) * 31;
        result = CommonUtils.hashScaled(this.toOfficalAddress, result, 31);
        result = CommonUtils.hashScaled(this.toAddress, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.amount, result, 31);
        result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
        return this.fee.hashCode() + result;
    }

    public String toString() {
        // Prints all seven fields, e.g. TxComponentFastWithdraw(account=…, token=…, …, fee=…).
        StringBuilder builderString = CommonUtils.newBuilderString("TxComponentFastWithdraw(account=");
        builderString.append(this.account);
        builderString.append(", token=");
        builderString.append(this.token);
        builderString.append(", toOfficalAddress=");
        builderString.append(this.toOfficalAddress);
        builderString.append(", toAddress=");
        builderString.append(this.toAddress);
        builderString.append(", amount=");
        builderString.append(this.amount);
        builderString.append(", feeToken=");
        builderString.append(this.feeToken);
        builderString.append(", fee=");
        builderString.append(this.fee);
        builderString.append(')');
        return builderString.toString();
    }
}
