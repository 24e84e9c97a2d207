/*
 * Immutable value holder grouping the account, NFT metadata and gas provider for an NFT deposit,
 * with field-based equality, hashing and a readable string form.
 */
package app.deposit.flow;

import app.util.CommonUtils;
import d.b0.c.l;
import org.web3j.tx.gas.ContractGasProvider;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

public final class DepositNftMetaData {
    public final Account account;
    public final ContractGasProvider gasProvider;
    public final NftMetaInfo nftMeta;

    public DepositNftMetaData(Account account, NftMetaInfo nftMetaInfo, ContractGasProvider contractGasProvider) {
        l.e(account, "account");
        l.e(nftMetaInfo, "nftMeta");
        l.e(contractGasProvider, "gasProvider");
        this.account = account;
        this.nftMeta = nftMetaInfo;
        this.gasProvider = contractGasProvider;
    }

    /**
     * True for the same instance and false for any other type; otherwise true only when the l.a
     * checks on account, nftMeta and gasProvider all pass, stopping at the first that fails.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepositNftMetaData)) {
            return false;
        }
        DepositNftMetaData depositNftMetaData = (DepositNftMetaData) obj;
        if (!l.a(this.account, depositNftMetaData.account)) {
            return false;
        }
        if (!l.a(this.nftMeta, depositNftMetaData.nftMeta)) {
            return false;
        }
        if (!l.a(this.gasProvider, depositNftMetaData.gasProvider)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in the same order equals uses: field hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026. Overflow wraps silently, and a null field would throw
        // here.
        return this.gasProvider.hashCode() + ((this.nftMeta.hashCode() + (this.account.hashCode() * 31)) * 31);
    }

    /**
     * Appends each field's toString after its label to the builder seeded with the class label,
     * then closes with a parenthesis.
     */
    public String toString() {
        StringBuilder newBuilderString = CommonUtils.newBuilderString("DepositNftMetaData(account=");
        newBuilderString.append(this.account);
        newBuilderString.append(", nftMeta=");
        newBuilderString.append(this.nftMeta);
        newBuilderString.append(", gasProvider=");
        newBuilderString.append(this.gasProvider);
        newBuilderString.append(')');
        return newBuilderString.toString();
    }
}
