/*
 * Immutable value holding a token, a sort field, a sort direction and a collection id. In the mask
 * constructor, set bits select defaults: bit 1 gives -1, bit 2 gives "time", bit 4 gives "desc"
 * and bit 8 gives an empty id. In copy$default, set bits keep the existing fields. equals and
 * hashCode cover all four fields.
 */
package app.nft.ui;

import r.a.a.a.a;

import kotlin.jvm.internal.Intrinsics;

public final class NFTMarketFilter {
    public final String collectionId;
    public final String sort;
    public final String sortBy;
    public final long token;

    public NFTMarketFilter() {
        // Mask 15 yields token -1, sortBy "time", sort "desc" and an empty collectionId; the
        // arguments passed here are discarded.
        this(0L, null, null, null, 15);
    }

    /**
     * Example: mask 7 keeps token, sortBy and sort and takes only the new collectionId, so one
     * filter can be narrowed to a collection.
     */
    public static NFTMarketFilter copy$default(NFTMarketFilter nFTMarketFilter, long token, String sortBy, String sort, String collectionId, int mask) {
        long newToken = (mask & 1) != 0 ? nFTMarketFilter.token : token;
        String newSortBy = (mask & 2) != 0 ? nFTMarketFilter.sortBy : sortBy;
        String newSort = (mask & 4) != 0 ? nFTMarketFilter.sort : sort;
        String newCollectionId = (mask & 8) != 0 ? nFTMarketFilter.collectionId : collectionId;
        // The checks run on the values the mask picked, so a null argument whose bit is set is
        // never checked.
        Intrinsics.checkNotNullParameter(newSortBy, "sortBy");
        Intrinsics.checkNotNullParameter(newSort, "sort");
        Intrinsics.checkNotNullParameter(newCollectionId, "collectionId");
        return new NFTMarketFilter(newToken, newSortBy, newSort, newCollectionId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NFTMarketFilter)) {
            return false;
        }
        NFTMarketFilter nFTMarketFilter = (NFTMarketFilter) obj;
        if (this.token != nFTMarketFilter.token) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortBy, nFTMarketFilter.sortBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, nFTMarketFilter.sort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionId, nFTMarketFilter.collectionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The token's hash times 31 seeds a.p0 with sortBy, that result seeds a.p0 with sort, and
        // collectionId's hash is added last.
        return this.collectionId.hashCode() + a.p0(this.sort, a.p0(this.sortBy, Long.hashCode(this.token) * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = a.W("NFTMarketFilter(token=");
        builder.append(this.token);
        builder.append(", sortBy=");
        builder.append(this.sortBy);
        builder.append(", sort=");
        builder.append(this.sort);
        builder.append(", collectionId=");
        return a.P(builder, this.collectionId, ')');
    }

    /**
     * All three strings must be non-null, or the Kotlin checks throw.
     */
    public NFTMarketFilter(long token, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "sortBy");
        Intrinsics.checkNotNullParameter(str2, "sort");
        Intrinsics.checkNotNullParameter(str3, "collectionId");
        this.token = token;
        this.sortBy = str;
        this.sort = str2;
        this.collectionId = str3;
    }

    public NFTMarketFilter(long token, String str, String str2, String str3, int mask) {
        // Example: mask 8 gives (token, str, str2, ""), filling in an empty collection id.
        this((mask & 1) != 0 ? -1L : token, (mask & 2) != 0 ? "time" : str, (mask & 4) != 0 ? "desc" : str2, (mask & 8) != 0 ? "" : str3);
    }
}
