/*
 * Holds the inputs of one L1 transfer as a single value that cannot change: the account, the token
 * as a TokenConverter, the destination address, the amount, and a web3j ContractGasProvider. There
 * is no fee token or fee here. The constructor passes every argument to d.b0.c.l.e before storing
 * it. equals and hashCode include the gas provider, so two values match only as far as that
 * provider object's own equals and hashCode allow.
 */
package app.transaction.component;

import app.token.TokenConverter;
import app.util.CommonUtils;

import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.database.Account;

public final class TxComponentTransferL1 {
	public final Account account;
	public final TokenConverter token;
	public final String toAddress;
	public final BigInteger amount;
	public final ContractGasProvider gasProvider;

	/**
	 * The five d.b0.c.l.e calls, each given the parameter name, all run before any field is
	 * assigned.
	 */
	public TxComponentTransferL1(Account account, TokenConverter token, String toAddress, BigInteger amount, ContractGasProvider gasProvider) {
		d.b0.c.l.e(account, "account");
		d.b0.c.l.e(token, "token");
		d.b0.c.l.e(toAddress, "toAddress");
		d.b0.c.l.e(amount, "amount");
		d.b0.c.l.e(gasProvider, "gasProvider");
		this.account = account;
		this.token = token;
		this.toAddress = toAddress;
		this.amount = amount;
		this.gasProvider = gasProvider;
	}

	@Override
	public boolean equals(Object other) {
		// Fields are compared in declaration order, ending with gasProvider, and the first
		// mismatch returns false.
		if(this == other) {
			return true;
		} else if(!(other instanceof TxComponentTransferL1)) {
			return false;
		} else {
			TxComponentTransferL1 that = (TxComponentTransferL1)other;
			if(!d.b0.c.l.a(this.account, that.account)) {
				return false;
			} else if(!d.b0.c.l.a(this.token, that.token)) {
				return false;
			} else if(!d.b0.c.l.a(this.toAddress, that.toAddress)) {
				return false;
			} else if(!d.b0.c.l.a(this.amount, that.amount)) {
				return false;
			} else if(!d.b0.c.l.a(this.gasProvider, that.gasProvider)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// Starting from account's hash times 31, token is folded in as (hash + result) * 31, then
		// toAddress and amount go through the helpers. gasProvider's own hashCode is added last
		// without a multiply, and overflow wraps.
		int result = this.account.hashCode() * 31;
		result = (this.token.hashCode() + result) * 31;
		result = CommonUtils.hashScaled(this.toAddress, result, 31);
		result = CommonUtils.hashBigIntegerScaled(this.amount, result, 31);
		return this.gasProvider.hashCode() + result;
	}

	@Override
	public String toString() {
		// Prints TxComponentTransferL1(account=…, token=…, toAddress=…, amount=…, gasProvider=…),
		// with the provider rendered by its own toString.
		StringBuilder builder = CommonUtils.newBuilderString("TxComponentTransferL1(account=");
		builder.append(this.account);
		builder.append(", token=");
		builder.append(this.token);
		builder.append(", toAddress=");
		builder.append(this.toAddress);
		builder.append(", amount=");
		builder.append(this.amount);
		builder.append(", gasProvider=");
		builder.append(this.gasProvider);
		builder.append(')');
		return builder.toString();
	}
}
