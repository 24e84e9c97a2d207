/*
 * Immutable value describing how the collection list is filtered: a sort field, a sort direction,
 * an int type and a name. Defaults come through two mask-driven paths that both end in the
 * four-argument constructor, which rejects null strings. The five-argument constructor swaps in
 * "time", "desc", 0 and "" for set bits, while copy$default swaps in an existing filter's values.
 * equals and hashCode cover all four fields, so two filters built from the same values compare and
 * hash alike.
 */
package app.nft.ui;

import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;

public final class AllCollectionFilter {
    public final String name;
    public final String sort;
    public final String sortBy;
    public final int type;

    // Each set bit of mask takes the matching value from filter instead of the argument.
    public static AllCollectionFilter copy$default(AllCollectionFilter filter, String sortBy, String sort, int type, String name, int mask) {
        if ((mask & 1) != 0) {
            sortBy = filter.sortBy;
        }
        if ((mask & 2) != 0) {
            sort = filter.sort;
        }
        if ((mask & 4) != 0) {
            type = filter.type;
        }
        if ((mask & 8) != 0) {
            name = filter.name;
        }
        // With mask 0 a null filter is caught here. With any bit set, the field read above has
        // already thrown NullPointerException.
        Objects.requireNonNull(filter);
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(name, "name");
        return new AllCollectionFilter(sortBy, sort, type, name);
    }

    public AllCollectionFilter() {
        // Mask 15 sets all four bits, so this gives sortBy "time", sort "desc", type 0 and name
        // "". The null arguments are never read.
        this(null, null, 0, null, 15);
    }

    public AllCollectionFilter(String sortBy, String sort, int type, String name) {
        Intrinsics.checkNotNullParameter(sortBy, "sortBy");
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(name, "name");
        this.sortBy = sortBy;
        this.sort = sort;
        this.type = type;
        this.name = name;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public AllCollectionFilter(String sortBy, String sort, int type, String name, int mask) {
        // Example: mask 5 sets bits 1 and 4, so sortBy becomes "time" and type becomes 0, while
        // sort and name keep the passed values.
        this((mask & 1) != 0 ? "time" : sortBy, (mask & 2) != 0 ? "desc" : sort, (mask & 4) != 0 ? 0 : type, (mask & 8) != 0 ? "" : name);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllCollectionFilter)) {
            return false;
        }
        AllCollectionFilter filter = (AllCollectionFilter) obj;
        if (!Intrinsics.areEqual(this.sortBy, filter.sortBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, filter.sort)) {
            return false;
        }
        if (this.type != filter.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, filter.name)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the same four fields that equals compares, so equal filters get equal hashes. The
        // sort part goes through p0 with sortBy.hashCode() * 31 and 31, and type is added before
        // the last multiply by 31.
        return this.name.hashCode() + ((r.a.a.a.a.p0(this.sort, this.sortBy.hashCode() * 31, 31) + this.type) * 31);
    }

    public String toString() {
        // Appends the fields in the order sortBy, sort, type, name, and passes the last field and
        // the closing ')' to P.
        StringBuilder builder = r.a.a.a.a.W("AllCollectionFilter(sortBy=");
        builder.append(this.sortBy);
        builder.append(", sort=");
        builder.append(this.sort);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", name=");
        return r.a.a.a.a.P(builder, this.name, ')');
    }
}
