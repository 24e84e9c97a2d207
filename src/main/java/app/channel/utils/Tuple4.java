/*
 * Immutable four-part holder whose equality, hash and text all follow the parts in order; any part
 * may be null.
 */
package app.channel.utils;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple4<T1, T2, T3, T4> {
    public final T1 first;
    public final T2 second;
    public final T3 third;
    public final T4 fourth;

    public Tuple4(T1 first, T2 second, T3 third, T4 fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tuple4)) {
            return false;
        }
        Tuple4 other = (Tuple4) o;
        // Type arguments are not checked at runtime, so two Tuple4 objects are equal whenever all
        // four parts match by Intrinsics.areEqual, with nulls matching only nulls.
        if (!Intrinsics.areEqual(first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(third, other.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(fourth, other.fourth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T1 first = this.first;
        int result = (first == null ? 0 : first.hashCode()) * 31;
        T2 second = this.second;
        int result1 = (result + (second == null ? 0 : second.hashCode())) * 31;
        T3 third = this.third;
        // Each step multiplies the running total by 31; parts hashing to 1, 2, 3 and 4 give ((31 +
        // 2)*31 + 3)*31 + 4 = 31810.
        int result2 = (result1 + (third == null ? 0 : third.hashCode())) * 31;
        T4 fourth = this.fourth;
        return result2 + (fourth != null ? fourth.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as Tuple4(v1=..., v2=..., v3=..., v4=...), using each part's toString, or null.
        return new StringBuilder("Tuple4(v1=").append(first).append(", v2=").append(second).append(", v3=").append(third)
                .append(", v4=").append(fourth).append(')').toString();
    }
}
