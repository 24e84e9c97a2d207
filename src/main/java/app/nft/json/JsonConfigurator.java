/*
 * Configures a kotlinx.serialization JsonBuilder as a one-argument Kotlin function. The settings
 * are lenient parsing, ignored unknown keys, coerced input values, special floating-point values
 * and encoded defaults.
 */
package app.nft.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        builder.setLenient(true);
        builder.setIgnoreUnknownKeys(true);
        builder.setCoerceInputValues(true);
        builder.setAllowSpecialFloatingPointValues(true);
        builder.setEncodeDefaults(true);
        // Returns Unit because the Json factory expects a builder action with no result.
        return Unit.INSTANCE;
    }
}
