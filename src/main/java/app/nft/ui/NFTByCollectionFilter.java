/*
 * Immutable value holding a token, an approval flag and two sort strings (sortBy and sort). In the
 * mask constructor, each set bit replaces its argument with a default. copy$default works the
 * other way: each set bit keeps the existing field. equals, hashCode and toString all use the four
 * fields, so filters compare by value.
 */
package app.nft.ui;

import r.a.a.a.a;

import kotlin.jvm.internal.Intrinsics;

public final class NFTByCollectionFilter {
    public final boolean isApproved;
    public final String sort;
    public final String sortBy;
    public final long token;

    public NFTByCollectionFilter() {
        // Mask 15 sets every bit, so the result is token -1, isApproved false, sortBy "time" and
        // sort "desc"; the 0L, false and nulls passed here are discarded.
        this(0L, false, null, null, 15);
    }

    /**
     * Example: mask 14 keeps isApproved, sortBy and sort from the source and takes token from the
     * argument, because only bit 1 is clear.
     */
    public static NFTByCollectionFilter copy$default(NFTByCollectionFilter nFTByCollectionFilter, long token, boolean isApproved, String sortBy, String sort, int mask) {
        long newToken = (mask & 1) != 0 ? nFTByCollectionFilter.token : token;
        boolean newApproved = (mask & 2) != 0 ? nFTByCollectionFilter.isApproved : isApproved;
        String newSortBy = (mask & 4) != 0 ? nFTByCollectionFilter.sortBy : sortBy;
        String newSort = (mask & 8) != 0 ? nFTByCollectionFilter.sort : sort;
        // The null checks run after the mask has picked values, so null string arguments are fine
        // when their bits keep the old fields.
        Intrinsics.checkNotNullParameter(newSortBy, "sortBy");
        Intrinsics.checkNotNullParameter(newSort, "sort");
        return new NFTByCollectionFilter(newToken, newApproved, newSortBy, newSort);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NFTByCollectionFilter)) {
            return false;
        }
        NFTByCollectionFilter nFTByCollectionFilter = (NFTByCollectionFilter) obj;
        if (this.token != nFTByCollectionFilter.token) {
            return false;
        }
        if (this.isApproved != nFTByCollectionFilter.isApproved) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortBy, nFTByCollectionFilter.sortBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, nFTByCollectionFilter.sort)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The token's hash times 31, plus 1 or 0 for the flag, times 31, seeds a.p0 together with
        // sortBy; sort's hash is added last.
        int tokenHash = Long.hashCode(this.token) * 31;
        int approvedHash = this.isApproved ? 1 : 0;
        return this.sort.hashCode() + a.p0(this.sortBy, (tokenHash + approvedHash) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = a.W("NFTByCollectionFilter(token=");
        builder.append(this.token);
        builder.append(", isApproved=");
        builder.append(this.isApproved);
        builder.append(", sortBy=");
        builder.append(this.sortBy);
        builder.append(", sort=");
        return a.P(builder, this.sort, ')');
    }

    /**
     * Both strings must be non-null; the Kotlin parameter checks throw otherwise.
     */
    public NFTByCollectionFilter(long token, boolean isApproved, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "sortBy");
        Intrinsics.checkNotNullParameter(str2, "sort");
        this.token = token;
        this.isApproved = isApproved;
        this.sortBy = str;
        this.sort = str2;
    }

    public NFTByCollectionFilter(long token, boolean isApproved, String str, String str2, int mask) {
        // Example: mask 4 yields (token, isApproved, "time", str2), so str may be null only when
        // bit 4 is set.
        this((mask & 1) != 0 ? -1L : token, (mask & 2) != 0 ? false : isApproved, (mask & 4) != 0 ? "time" : str, (mask & 8) != 0 ? "desc" : str2);
    }
}
