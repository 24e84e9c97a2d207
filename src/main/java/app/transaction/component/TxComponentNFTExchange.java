/*
 * Bundles an account, a globalId, creator and from addresses, the token and amount exchanged, a
 * fee with its token, and a separate creatorFee into one value object with final fields. The
 * constructor passes all nine arguments to l.e before storing them. equals, hashCode and toString
 * each go over the nine fields in declaration order, so any new field has to be added to all
 * three.
 */
package app.transaction.component;

import d.b0.c.l;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

import app.util.CommonUtils;

/**
 * NFT 交易
 */
public final class TxComponentNFTExchange  {
    public final Account account;
    public final BigInteger globalId;

    /**
     * creator and from are both required addresses, compared, hashed and printed independently of
     * each other.
     */
    public final String creator;
    public final String from;

    public final Token exchangeToken;

    public final BigInteger exchangeAmount;

    public final Token feeToken;
    public final BigInteger fee;
    /**
     * A second BigInteger fee with no token of its own in this class; it is the last field in
     * equals, hashCode and toString.
     */
    public final BigInteger creatorFee;

    public TxComponentNFTExchange(Account account, BigInteger globalId, String creator, String from, Token exchangeToken, BigInteger exchangeAmount, Token feeToken, BigInteger fee, BigInteger creatorFee) {
        l.e(account, "account");
        l.e(globalId, "globalId");
        l.e(creator, "creator");
        l.e(from, "from");
        l.e(exchangeToken, "exchangeToken");
        l.e(exchangeAmount, "exchangeAmount");
        l.e(feeToken, "feeToken");
        l.e(fee, "fee");
        l.e(creatorFee, "creatorFee");
        this.account = account;
        this.globalId = globalId;
        this.creator = creator;
        this.from = from;
        this.exchangeToken = exchangeToken;
        this.exchangeAmount = exchangeAmount;
        this.feeToken = feeToken;
        this.fee = fee;
        this.creatorFee = creatorFee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TxComponentNFTExchange)) {
            return false;
        }
        TxComponentNFTExchange txComponentNFTExchange = (TxComponentNFTExchange) o;
        // Fields are tested in declaration order and the first inequality returns false; null and
        // other types already failed the instanceof test.
        if (!l.a(this.account, txComponentNFTExchange.account)) {
            return false;
        }
        if (!l.a(this.globalId, txComponentNFTExchange.globalId)) {
            return false;
        }
        if (!l.a(this.creator, txComponentNFTExchange.creator)) {
            return false;
        }
        if (!l.a(this.from, txComponentNFTExchange.from)) {
            return false;
        }
        if (!l.a(this.exchangeToken, txComponentNFTExchange.exchangeToken)) {
            return false;
        }
        if (!l.a(this.exchangeAmount, txComponentNFTExchange.exchangeAmount)) {
            return false;
        }
        if (!l.a(this.feeToken, txComponentNFTExchange.feeToken)) {
            return false;
        }
        if (!l.a(this.fee, txComponentNFTExchange.fee)) {
            return false;
        }
        if (!l.a(this.creatorFee, txComponentNFTExchange.creatorFee)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts at account's hash times 31 and folds globalId, creator, from, exchangeToken,
        // exchangeAmount, feeToken and fee in with multiplier 31 through CommonUtils, then adds
        // creatorFee's hash unscaled. Here fee is scaled like the rest because creatorFee, not
        // fee, is the final term.
        int result = this.account.hashCode() * 31;
        result = CommonUtils.hashBigIntegerScaled(this.globalId, result, 31);
        result = CommonUtils.hashScaled(this.creator, result, 31);
        result = CommonUtils.hashScaled(this.from, result, 31);
        result = CommonUtils.tokenHashScaled(this.exchangeToken, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.exchangeAmount, result, 31);
        result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.fee, result, 31);
        return this.creatorFee.hashCode() + result;
    }

    public String toString() {
        // Output reads TxComponentNFTExchange(account=…, globalId=…, creator=…, from=…, …, fee=…,
        // creatorFee=…).
        StringBuilder builderString = CommonUtils.newBuilderString("TxComponentNFTExchange(account=");
        builderString.append(this.account);
        builderString.append(", globalId=");
        builderString.append(this.globalId);
        builderString.append(", creator=");
        builderString.append(this.creator);
        builderString.append(", from=");
        builderString.append(this.from);
        builderString.append(", exchangeToken=");
        builderString.append(this.exchangeToken);
        builderString.append(", exchangeAmount=");
        builderString.append(this.exchangeAmount);
        builderString.append(", feeToken=");
        builderString.append(this.feeToken);
        builderString.append(", fee=");
        builderString.append(this.fee);
        builderString.append(", creatorFee=");
        builderString.append(this.creatorFee);
        builderString.append(')');
        return builderString.toString();
    }
}
