/*
 * Immutable pair of a user profile and an account, either of which may be null, with value
 * equality, hashing and a readable toString over both fields.
 */
package app.nft.ui;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.UserProfile;
import org.meltanor.walletv3.database.Account;

public final class ProfilePageData {
    public final Account account;
    public final UserProfile profile;

    public ProfilePageData(UserProfile userProfile, Account account2) {
        this.profile = userProfile;
        this.account = account2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfilePageData)) {
            return false;
        }
        ProfilePageData profilePageData = (ProfilePageData) other;
        // The fields are compared with null-safe equality, so two instances whose profiles are
        // both null count as equal.
        if (!Intrinsics.areEqual(this.profile, profilePageData.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.account, profilePageData.account)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserProfile userProfile = this.profile;
        int i2 = 0;
        // The hash is 31 times the profile hash plus the account hash, with null counting as 0;
        // for example, hashes 2 and 5 give 67.
        int hashCode = (userProfile == null ? 0 : userProfile.hashCode()) * 31;
        Account account2 = this.account;
        if (account2 != null) {
            i2 = account2.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfilePageData(profile=");
        sb.append(this.profile);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(')');
        return sb.toString();
    }
}
