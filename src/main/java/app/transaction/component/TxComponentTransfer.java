/*
 * Holds the inputs of one transfer as a single value that cannot change: the account, the token as
 * a TokenConverter, the destination address, the amount, and the fee with its fee token. The
 * constructor passes each argument to d.b0.c.l.e and then stores it. equals, hashCode and toString
 * cover the same six fields in the same order.
 */
package app.transaction.component;

import app.token.TokenConverter;
import app.util.CommonUtils;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class TxComponentTransfer {
	public final Account account;
	public final TokenConverter token;
	public final String toAddress;
	public final BigInteger amount;
	public final Token feeToken;
	public final BigInteger fee;

	/**
	 * All six arguments pass through d.b0.c.l.e, labelled by name, before any field is set.
	 */
	public TxComponentTransfer(Account account, TokenConverter token, String toAddress, BigInteger amount, Token feeToken, BigInteger fee) {
		d.b0.c.l.e(account, "account");
		d.b0.c.l.e(token, "token");
		d.b0.c.l.e(toAddress, "toAddress");
		d.b0.c.l.e(amount, "amount");
		d.b0.c.l.e(feeToken, "feeToken");
		d.b0.c.l.e(fee, "fee");
		this.account = account;
		this.token = token;
		this.toAddress = toAddress;
		this.amount = amount;
		this.feeToken = feeToken;
		this.fee = fee;
	}

	@Override
	public boolean equals(Object other) {
		// Identity returns true. Any other object must be a TxComponentTransfer whose six fields
		// all match under d.b0.c.l.a, checked in declaration order.
		if(this == other) {
			return true;
		} else if(!(other instanceof TxComponentTransfer)) {
			return false;
		} else {
			TxComponentTransfer that = (TxComponentTransfer)other;
			if(!d.b0.c.l.a(this.account, that.account)) {
				return false;
			} else if(!d.b0.c.l.a(this.token, that.token)) {
				return false;
			} else if(!d.b0.c.l.a(this.toAddress, that.toAddress)) {
				return false;
			} else if(!d.b0.c.l.a(this.amount, that.amount)) {
				return false;
			} else if(!d.b0.c.l.a(this.feeToken, that.feeToken)) {
				return false;
			} else if(!d.b0.c.l.a(this.fee, that.fee)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// token is folded in directly as (hash + result) * 31 rather than through a helper. For
		// example, an account hash of 1 and a token hash of 4 give (31 + 4) * 31 = 1085. fee is
		// added last without scaling.
		int result = this.account.hashCode() * 31;
		result = (this.token.hashCode() + result) * 31;
		result = CommonUtils.hashScaled(this.toAddress, result, 31);
		result = CommonUtils.hashBigIntegerScaled(this.amount, result, 31);
		result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
		return this.fee.hashCode() + result;
	}

	@Override
	public String toString() {
		// Prints TxComponentTransfer(account=…, token=…, toAddress=…, amount=…, feeToken=…,
		// fee=…).
		StringBuilder builder = CommonUtils.newBuilderString("TxComponentTransfer(account=");
		builder.append(this.account);
		builder.append(", token=");
		builder.append(this.token);
		builder.append(", toAddress=");
		builder.append(this.toAddress);
		builder.append(", amount=");
		builder.append(this.amount);
		builder.append(", feeToken=");
		builder.append(this.feeToken);
		builder.append(", fee=");
		builder.append(this.fee);
		builder.append(')');
		return builder.toString();
	}
}
