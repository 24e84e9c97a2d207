/*
 * Bundles an account, a contract address, a token id and a gas provider into one value object with
 * final fields. Each constructor argument goes through l.e before it is stored. equals, hashCode
 * and toString all cover the same four fields, so a new field has to be added to all three.
 */
package app.transaction.component;

import d.b0.c.l;

import java.math.BigInteger;

import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.database.Account;

import app.util.CommonUtils;

/**
 * 充值 NFT
 */
public final class TxComponentDepositNft {
    public final Account account;
    public final String contractAddress;
    public final BigInteger tokenId;
    public final ContractGasProvider gasProvider;

    public TxComponentDepositNft(Account account, String contractAddress, BigInteger tokenId, ContractGasProvider gasProvider) {
        l.e(account, "account");
        l.e(contractAddress, "contractAddress");
        l.e(tokenId, "tokenId");
        l.e(gasProvider, "gasProvider");
        this.account = account;
        this.contractAddress = contractAddress;
        this.tokenId = tokenId;
        this.gasProvider = gasProvider;
    }

    @Override
    public int hashCode() {
        // Account's hash times 31 begins the result, contractAddress and tokenId are folded in
        // with 31 through CommonUtils, and gasProvider's hash is added last unscaled. Sitting
        // before equals has no effect on either method.
        int result = this.account.hashCode() * 31;
        result = CommonUtils.hashScaled(this.contractAddress, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.tokenId, result, 31);
        return this.gasProvider.hashCode() + result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TxComponentDepositNft)) {
            return false;
        }
        TxComponentDepositNft txComponentDepositNft = (TxComponentDepositNft) o;
        // Stops at the first differing field; null or any other type has already returned false at
        // the instanceof test.
        if (!l.a(this.account, txComponentDepositNft.account)) {
            return false;
        }
        if (!l.a(this.contractAddress, txComponentDepositNft.contractAddress)) {
            return false;
        }
        if (!l.a(this.tokenId, txComponentDepositNft.tokenId)) {
            return false;
        }
        if (!l.a(this.gasProvider, txComponentDepositNft.gasProvider)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Yields TxComponentDepositNft(account=…, contractAddress=…, tokenId=…, gasProvider=…).
        StringBuilder builderString = CommonUtils.newBuilderString("TxComponentDepositNft(account=");
        builderString.append(this.account);
        builderString.append(", contractAddress=");
        builderString.append(this.contractAddress);
        builderString.append(", tokenId=");
        builderString.append(this.tokenId);
        builderString.append(", gasProvider=");
        builderString.append(this.gasProvider);
        builderString.append(')');
        return builderString.toString();
    }

}
