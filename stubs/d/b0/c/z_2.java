// Stands for kotlin.jvm.internal.Reflection (minified d.b0.c.z_2).
package d.b0.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class z_2 {
    private z_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KType d(Class klass) {
        return Reflection.typeOf(klass);
    }
}
