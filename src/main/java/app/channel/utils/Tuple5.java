/*
 * Immutable five-part holder that combine5 wraps in its Result2; parts may be null and drive
 * equality, hashing and text in order.
 */
package app.channel.utils;

import kotlin.jvm.internal.Intrinsics;

public final class Tuple5<T1, T2, T3, T4, T5> {
    public final T1 first;
    public final T2 second;
    public final T3 third;
    public final T4 fourth;
    public final T5 fifth;

    public Tuple5(T1 first, T2 second, T3 third, T4 fourth, T5 fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tuple5)) {
            return false;
        }
        Tuple5 other = (Tuple5) o;
        // Checks stop at the first differing part, from first to fifth; Intrinsics.areEqual treats
        // two nulls as equal and null against non-null as different.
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
        if (!Intrinsics.areEqual(fifth, other.fifth)) {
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
        int result2 = (result1 + (third == null ? 0 : third.hashCode())) * 31;
        T4 fourth = this.fourth;
        // Parts hashing to 1 through 5 reach 31810 after the fourth step, then 31810*31 + 5 =
        // 986115; large part hashes make the int wrap around silently, which is acceptable for a
        // hash code.
        int result3 = (result2 + (fourth == null ? 0 : fourth.hashCode())) * 31;
        T5 fifth = this.fifth;
        return result3 + (fifth != null ? fifth.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text is labelled Tuple5 and lists v1 to v5, using each part's toString, or null.
        return new StringBuilder("Tuple5(v1=").append(first).append(", v2=").append(second).append(", v3=").append(third)
                .append(", v4=").append(fourth).append(", v5=").append(fifth).append(')').toString();
    }
}
