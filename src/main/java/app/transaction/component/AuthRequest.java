/*
 * Bundles an account, a destination address, a token converter, an amount and a gas provider into
 * one value object with final fields. The constructor passes each argument to l.e before storing
 * it. equals compares all five fields, hashCode folds them together with multiplier 31, and
 * toString lists them in declaration order; a new field has to be added to all three.
 */
package app.transaction.component;

import d.b0.c.l;

import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.database.Account;

import app.token.TokenConverter;
import app.util.CommonUtils;

/**
 * 充值
 */
public final class AuthRequest  {
    public final Account account;
    public final String toAddress;
    public final TokenConverter token;
    public final BigInteger amount;
    public final ContractGasProvider gasProvider;

    public AuthRequest(Account account, String toAddress, TokenConverter token, BigInteger amount, ContractGasProvider gasProvider) {
        l.e(account, "account");
        l.e(toAddress, "toAddress");
        l.e(token, "token");
        l.e(amount, "amount");
        l.e(gasProvider, "gasProvider");
        this.account = account;
        this.toAddress = toAddress;
        this.token = token;
        this.amount = amount;
        this.gasProvider = gasProvider;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthRequest)) {
            return false;
        }
        AuthRequest txComponentDeposit = (AuthRequest) o;
        // Fields are compared in declaration order, and the first mismatch returns false; null or
        // another type already failed the instanceof test.
        if (!l.a(this.account, txComponentDeposit.account)) {
            return false;
        }
        if (!l.a(this.toAddress, txComponentDeposit.toAddress)) {
            return false;
        }
        if (!l.a(this.token, txComponentDeposit.token)) {
            return false;
        }
        if (!l.a(this.amount, txComponentDeposit.amount)) {
            return false;
        }
        if (!l.a(this.gasProvider, txComponentDeposit.gasProvider)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The running result starts as account's hash times 31; token is added and scaled inline,
        // toAddress and amount go through CommonUtils helpers with 31, and gasProvider's hash is
        // added last unscaled. An account hash of 2 starts the result at 62.
        int result = this.account.hashCode() * 31;
        result = CommonUtils.hashScaled(this.toAddress, result, 31);
        result = (this.token.hashCode() + result) * 31;
        result = CommonUtils.hashBigIntegerScaled(this.amount, result, 31);
        return this.gasProvider.hashCode() + result;
    }
    public String toString() {
        // Output looks like AuthRequest(account=…, toAddress=…, token=…, amount=…, gasProvider=…).
        StringBuilder builderString = CommonUtils.newBuilderString("AuthRequest(account=");
        builderString.append(this.account);
        builderString.append(", toAddress=");
        builderString.append(this.toAddress);
        builderString.append(", token=");
        builderString.append(this.token);
        builderString.append(", amount=");
        builderString.append(this.amount);
        builderString.append(", gasProvider=");
        builderString.append(this.gasProvider);
        builderString.append(')');
        return builderString.toString();
    }
}
