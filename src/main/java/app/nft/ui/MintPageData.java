/*
 * Final-field holder for the mint screen: the account, the user profile, the user's collections,
 * the tokens usable for fees and the transaction fee. The collection list feeds the collection
 * popup and the fee-token list feeds the fee token picker. equals, hashCode and toString all cover
 * the same five fields.
 */
package app.nft.ui;

import java.util.List;

import app.util.CommonUtils;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.app.data.TransFee;
import org.meltanor.walletv3.data.nft.NFTCollection;
import org.meltanor.walletv3.data.nft.UserProfile;
import org.meltanor.walletv3.database.Account;

public final class MintPageData {
    public final Account account;
    public final UserProfile profile;
    public final List<NFTCollection> collections;
    public final List<TokenWithPrice> feeTokens;
    public final TransFee transFee;

    /**
     * collections, feeTokens and transFee are passed through l.e with their names; account and
     * profile are not, and hashCode treats those two as nullable.
     */
    public MintPageData(Account account, UserProfile profile, List<NFTCollection> collections, List<TokenWithPrice> feeTokens, TransFee transFee) {
        d.b0.c.l.e(collections, "collections");
        d.b0.c.l.e(feeTokens, "feeTokens");
        d.b0.c.l.e(transFee, "transFee");
        this.account = account;
        this.profile = profile;
        this.collections = collections;
        this.feeTokens = feeTokens;
        this.transFee = transFee;
    }

    public UserProfile getUserProfile() { return profile; }
    /**
     * Returns the feeTokens reference itself, the same list the picker reads.
     */
    public List<TokenWithPrice> getTokens() { return feeTokens; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MintPageData)) {
            return false;
        }
        MintPageData mintPageData = (MintPageData) obj;
        // Each field is compared pairwise through l.a, and a single mismatch makes the instances
        // unequal.
        if (d.b0.c.l.a(this.account, mintPageData.account) && d.b0.c.l.a(this.profile, mintPageData.profile) && d.b0.c.l.a(this.collections, mintPageData.collections) && d.b0.c.l.a(this.feeTokens, mintPageData.feeTokens) && d.b0.c.l.a(this.transFee, mintPageData.transFee)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Account account = this.account;
        int profileHash = 0;
        // The hash chains the fields with multiplier 31, counting a null account or profile as 0.
        // With field hashes 1, 2, 3, 4 and 5, (((1*31+2)*31+3)*31+4)*31+5 = 986115; larger values
        // wrap around in int arithmetic.
        int hashCode = (account == null ? 0 : account.hashCode()) * 31;
        UserProfile userProfile = this.profile;
        if (userProfile != null) {
            profileHash = userProfile.hashCode();
        }
        // Only collections, feeTokens and transFee are hashed without a null check.
        return ((((((hashCode + profileHash) * 31) + this.collections.hashCode()) * 31) + this.feeTokens.hashCode()) * 31) + this.transFee.hashCode();
    }

    @Override
    public String toString() {
        // The output reads MintPageData(account=A, profile=P, collections=C, feeTokens=F,
        // transFee=T), with each value printed by its own toString.
        StringBuilder builder = CommonUtils.newBuilderString("MintPageData(account=");
        builder.append(this.account);
        builder.append(", profile=");
        builder.append(this.profile);
        builder.append(", collections=");
        builder.append(this.collections);
        builder.append(", feeTokens=");
        builder.append(this.feeTokens);
        builder.append(", transFee=");
        builder.append(this.transFee);
        builder.append(')');
        return builder.toString();
    }
}
