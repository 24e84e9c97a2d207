// Stands for R8's merged kotlin.collections holder (CollectionsKt), minified d.x.i.
package d.x;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class i {
    private i() {
    }

    /** joinToString$default: mask bits 2, 4, 8, 16 and 32 leave prefix, postfix, limit, truncated and transform at their defaults. */
    public static <T> String B(Iterable<? extends T> self, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(self,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    @SafeVarargs
    public static <T> List<T> F(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> h0(Collection<? extends T> self) {
        return CollectionsKt.toMutableList(self);
    }

    public static <T> Set<T> k0(Iterable<? extends T> self) {
        return CollectionsKt.toSet(self);
    }

    public static <T> T r(List<? extends T> self) {
        return CollectionsKt.first(self);
    }

    public static <T> T t(List<? extends T> self) {
        return CollectionsKt.firstOrNull(self);
    }
}
