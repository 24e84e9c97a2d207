/*
 * Immutable holder of two values, each possibly null, that combine2 uses as its combined payload;
 * equality, hashing and text all derive from both parts in order, so (a, b) and (b, a) generally
 * differ.
 */
package app.channel.utils;

import kotlin.jvm.internal.Intrinsics;

public final class AccountPagePair<T1, T2> {
    public final T1 first;
    public final T2 second;

    /**
     * The pair's parts for Kotlin's destructuring.
     */
    public T1 component1() {
        return first;
    }

    public T2 component2() {
        return second;
    }

    public AccountPagePair(T1 first, T2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountPagePair)) {
            return false;
        }
        AccountPagePair other = (AccountPagePair) o;
        // Only the part values are compared, not type arguments, and Intrinsics.areEqual counts
        // two nulls as equal.
        if (!Intrinsics.areEqual(first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T1 first = this.first;
        // Null parts hash as 0: (null, null) hashes to 0, and (x, null) hashes to 31 times x's
        // hash.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        T2 second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Tuple2(v1=").append(first).append(", v2=").append(second).append(')').toString();
    }
}
