/*
 * Holds the inputs of one swap as a single value that cannot change: the account, the pair
 * address, the input and output tokens, the amount in, the minimum amount out, and the fee with
 * its fee token. The constructor passes each of the eight arguments to d.b0.c.l.e before storing
 * it in a public final field. equals, hashCode and toString all walk the same fields in
 * declaration order, so any change to the field set must be made in all three.
 */
package app.transaction.component;

import app.util.CommonUtils;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class TxComponentSwap {
	public final Account account;
	public final String pairAddress;
	public final Token tokenIn;
	public final Token tokenOut;
	public final BigInteger amountIn;
	public final BigInteger amountOutMin;
	public final Token feeToken;
	public final BigInteger fee;

	/**
	 * All eight d.b0.c.l.e calls, each labelled with its parameter name, finish before the first
	 * field is assigned.
	 */
	public TxComponentSwap(Account account, String pairAddress, Token tokenIn, Token tokenOut, BigInteger amountIn, BigInteger amountOutMin, Token feeToken, BigInteger fee) {
		d.b0.c.l.e(account, "account");
		d.b0.c.l.e(pairAddress, "pairAddress");
		d.b0.c.l.e(tokenIn, "tokenIn");
		d.b0.c.l.e(tokenOut, "tokenOut");
		d.b0.c.l.e(amountIn, "amountIn");
		d.b0.c.l.e(amountOutMin, "amountOutMin");
		d.b0.c.l.e(feeToken, "feeToken");
		d.b0.c.l.e(fee, "fee");
		this.account = account;
		this.pairAddress = pairAddress;
		this.tokenIn = tokenIn;
		this.tokenOut = tokenOut;
		this.amountIn = amountIn;
		this.amountOutMin = amountOutMin;
		this.feeToken = feeToken;
		this.fee = fee;
	}

	@Override
	public boolean equals(Object other) {
		// Checks fields in declaration order through d.b0.c.l.a and stops at the first difference.
		// pairAddress is compared as a String field like the others.
		if(this == other) {
			return true;
		} else if(!(other instanceof TxComponentSwap)) {
			return false;
		} else {
			TxComponentSwap that = (TxComponentSwap)other;
			if(!d.b0.c.l.a(this.account, that.account)) {
				return false;
			} else if(!d.b0.c.l.a(this.pairAddress, that.pairAddress)) {
				return false;
			} else if(!d.b0.c.l.a(this.tokenIn, that.tokenIn)) {
				return false;
			} else if(!d.b0.c.l.a(this.tokenOut, that.tokenOut)) {
				return false;
			} else if(!d.b0.c.l.a(this.amountIn, that.amountIn)) {
				return false;
			} else if(!d.b0.c.l.a(this.amountOutMin, that.amountOutMin)) {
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
		// Seeds the hash with account's hash times 31. pairAddress then goes through hashScaled,
		// the tokens through tokenHashScaled and the amounts through hashBigIntegerScaled, each
		// taking the running result and 31. An account hash of 2 gives a start of 62. fee's hash
		// is added at the end without scaling, and overflow wraps silently.
		int result = this.account.hashCode() * 31;
		result = CommonUtils.hashScaled(this.pairAddress, result, 31);
		result = CommonUtils.tokenHashScaled(this.tokenIn, result, 31);
		result = CommonUtils.tokenHashScaled(this.tokenOut, result, 31);
		result = CommonUtils.hashBigIntegerScaled(this.amountIn, result, 31);
		result = CommonUtils.hashBigIntegerScaled(this.amountOutMin, result, 31);
		result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
		return this.fee.hashCode() + result;
	}

	@Override
	public String toString() {
		// Produces TxComponentSwap(account=…, pairAddress=…, …, fee=…) with the fields in
		// declaration order.
		StringBuilder builder = CommonUtils.newBuilderString("TxComponentSwap(account=");
		builder.append(this.account);
		builder.append(", pairAddress=");
		builder.append(this.pairAddress);
		builder.append(", tokenIn=");
		builder.append(this.tokenIn);
		builder.append(", tokenOut=");
		builder.append(this.tokenOut);
		builder.append(", amountIn=");
		builder.append(this.amountIn);
		builder.append(", amountOutMin=");
		builder.append(this.amountOutMin);
		builder.append(", feeToken=");
		builder.append(this.feeToken);
		builder.append(", fee=");
		builder.append(this.fee);
		builder.append(')');
		return builder.toString();
	}
}
