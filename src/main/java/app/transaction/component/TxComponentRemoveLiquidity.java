/*
 * Holds the inputs of one liquidity removal as a single value that cannot change: the account, the
 * two pool tokens, the LP token, a minimum amount for each token, the liquidity amount, and the
 * fee with its fee token. The constructor passes every argument to d.b0.c.l.e and only then stores
 * it in a public final field. equals, hashCode and toString each cover all nine fields in
 * declaration order. A field that is added or dropped must change in all three, or equal values
 * could hash differently.
 */
package app.transaction.component;

import app.util.CommonUtils;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.LPToken;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class TxComponentRemoveLiquidity {
	public final Account account;
	public final Token tokenA;
	public final Token tokenB;
	public final LPToken lpToken;
	public final BigInteger amountAMin;
	public final BigInteger amountBMin;
	public final BigInteger amountLiquidity;
	public final Token feeToken;
	public final BigInteger fee;

	/**
	 * Each argument goes to d.b0.c.l.e together with its own name, and all nine calls run before
	 * any field is assigned.
	 */
	public TxComponentRemoveLiquidity(Account account, Token tokenA, Token tokenB, LPToken lpToken, BigInteger amountAMin, BigInteger amountBMin, BigInteger amountLiquidity, Token feeToken, BigInteger fee) {
		d.b0.c.l.e(account, "account");
		d.b0.c.l.e(tokenA, "tokenA");
		d.b0.c.l.e(tokenB, "tokenB");
		d.b0.c.l.e(lpToken, "lpToken");
		d.b0.c.l.e(amountAMin, "amountAMin");
		d.b0.c.l.e(amountBMin, "amountBMin");
		d.b0.c.l.e(amountLiquidity, "amountLiquidity");
		d.b0.c.l.e(feeToken, "feeToken");
		d.b0.c.l.e(fee, "fee");
		this.account = account;
		this.tokenA = tokenA;
		this.tokenB = tokenB;
		this.lpToken = lpToken;
		this.amountAMin = amountAMin;
		this.amountBMin = amountBMin;
		this.amountLiquidity = amountLiquidity;
		this.feeToken = feeToken;
		this.fee = fee;
	}

	@Override
	public boolean equals(Object other) {
		// An identical reference returns true at once. Otherwise the fields are checked in
		// declaration order through d.b0.c.l.a, and the first mismatch returns false.
		if(this == other) {
			return true;
		} else if(!(other instanceof TxComponentRemoveLiquidity)) {
			return false;
		} else {
			TxComponentRemoveLiquidity that = (TxComponentRemoveLiquidity)other;
			if(!d.b0.c.l.a(this.account, that.account)) {
				return false;
			} else if(!d.b0.c.l.a(this.tokenA, that.tokenA)) {
				return false;
			} else if(!d.b0.c.l.a(this.tokenB, that.tokenB)) {
				return false;
			} else if(!d.b0.c.l.a(this.lpToken, that.lpToken)) {
				return false;
			} else if(!d.b0.c.l.a(this.amountAMin, that.amountAMin)) {
				return false;
			} else if(!d.b0.c.l.a(this.amountBMin, that.amountBMin)) {
				return false;
			} else if(!d.b0.c.l.a(this.amountLiquidity, that.amountLiquidity)) {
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
		// The hash starts from account's hash times 31, and the running result is threaded through
		// each helper call in field order. lpToken is folded in directly as (hash + result) * 31.
		// For example, an account hash of 3 gives a start of 93. The int arithmetic wraps on
		// overflow without error. fee is added last, with no final multiply.
		int result = this.account.hashCode() * 31;
		result = CommonUtils.tokenHashScaled(this.tokenA, result, 31);
		result = CommonUtils.tokenHashScaled(this.tokenB, result, 31);
		result = (this.lpToken.hashCode() + result) * 31;
		result = CommonUtils.hashBigIntegerScaled(this.amountAMin, result, 31);
		result = CommonUtils.hashBigIntegerScaled(this.amountBMin, result, 31);
		result = CommonUtils.hashBigIntegerScaled(this.amountLiquidity, result, 31);
		result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
		return this.fee.hashCode() + result;
	}

	@Override
	public String toString() {
		// Builds text of the form TxComponentRemoveLiquidity(account=…, tokenA=…, …, fee=…), and
		// each value is rendered by StringBuilder.append.
		StringBuilder builder = CommonUtils.newBuilderString("TxComponentRemoveLiquidity(account=");
		builder.append(this.account);
		builder.append(", tokenA=");
		builder.append(this.tokenA);
		builder.append(", tokenB=");
		builder.append(this.tokenB);
		builder.append(", lpToken=");
		builder.append(this.lpToken);
		builder.append(", amountAMin=");
		builder.append(this.amountAMin);
		builder.append(", amountBMin=");
		builder.append(this.amountBMin);
		builder.append(", amountLiquidity=");
		builder.append(this.amountLiquidity);
		builder.append(", feeToken=");
		builder.append(this.feeToken);
		builder.append(", fee=");
		builder.append(this.fee);
		builder.append(')');
		return builder.toString();
	}
}
