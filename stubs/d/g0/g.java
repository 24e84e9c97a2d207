// Stands for R8's merged kotlin.text holder (StringsKt, UStringsKt), minified d.g0.g.
package d.g0;

import java.math.BigDecimal;
import java.math.BigInteger;
import kotlin.text.StringsKt;
import kotlin.text.UStringsKt;

public final class g {
    private g() {
    }

    /** replace$default: mask bit 4 leaves ignoreCase at its default, false. */
    public static String B(String self, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(self, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean H(String self, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(self, prefix, ignoreCase);
    }

    /** startsWith$default: mask bit 2 leaves ignoreCase at its default, false. */
    public static boolean J(String self, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(self, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static BigDecimal R(String self) {
        return StringsKt.toBigDecimalOrNull(self);
    }

    public static BigInteger S(String self) {
        return StringsKt.toBigIntegerOrNull(self);
    }

    public static Long V(String self) {
        return StringsKt.toLongOrNull(self);
    }

    /** toULong: the ULong comes back as its long bits. */
    public static long Y(String self) {
        return UStringsKt.toULong(self);
    }

    /** contains$default: mask bit 2 leaves ignoreCase at its default, false. */
    public static boolean d(CharSequence self, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(self, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean h(String self, String other, boolean ignoreCase) {
        return StringsKt.equals(self, other, ignoreCase);
    }

    /** indexOf$default: mask bit 2 defaults startIndex to 0, bit 4 ignoreCase to false. */
    public static int o(CharSequence self, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(self, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean q(CharSequence self) {
        return StringsKt.isBlank(self);
    }
}
