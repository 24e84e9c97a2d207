/*
 * Exposes INSTANCE, a Kotlin lambda of one argument that casts it to a kotlinx.serialization
 * JsonBuilder and switches on its parsing and encoding options.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigRelaxed extends Lambda implements Function1 {
    public static final JsonConfigRelaxed INSTANCE = new JsonConfigRelaxed();

    public JsonConfigRelaxed() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        d.b0.c.l.e(builder, "$this$Json");
        // Unknown keys are skipped and default property values are encoded; lenient input,
        // coercion and NaN or Infinity values are also allowed.
        builder.setLenient(true);
        builder.setIgnoreUnknownKeys(true);
        builder.setCoerceInputValues(true);
        builder.setAllowSpecialFloatingPointValues(true);
        builder.setEncodeDefaults(true);
        return Unit.INSTANCE;
    }
}
