/*
 * Immutable three-part holder that combine3 emits inside its Result2; parts may be null and are
 * compared, hashed and printed in first, second, third order.
 */
package app.channel.utils;

import kotlin.jvm.internal.Intrinsics;

public final class ListTriple<T1, T2, T3> {
    public final T1 first;
    public final T2 second;
    public final T3 third;

    public ListTriple(T1 first, T2 second, T3 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListTriple)) {
            return false;
        }
        ListTriple other = (ListTriple) o;
        // Parts are checked in order and the first mismatch returns false; a null part matches
        // only another null.
        if (!Intrinsics.areEqual(first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(third, other.third)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T1 first = this.first;
        int result = (first == null ? 0 : first.hashCode()) * 31;
        T2 second = this.second;
        // Parts hashing to 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026; a null part adds 0 at its
        // step.
        int result1 = (result + (second == null ? 0 : second.hashCode())) * 31;
        T3 third = this.third;
        return result1 + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text is labelled Tuple3 and prints each part with its own toString, or null.
        return new StringBuilder("Tuple3(v1=").append(first).append(", v2=").append(second).append(", v3=").append(third)
                .append(')').toString();
    }
}
