/*
 * Builder action for a kotlinx.serialization Json instance with five settings: lenient input,
 * ignored unknown keys, coerced input values, special floats and encoded defaults.
 */
package app.nft.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class NftUriJsonConfigurator extends Lambda implements Function1 {
    public static final NftUriJsonConfigurator INSTANCE = new NftUriJsonConfigurator();

    public NftUriJsonConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        builder.setLenient(true);
        builder.setIgnoreUnknownKeys(true);
        // Coercion lets a null or unknown enum value for a non-nullable property fall back to that
        // property's default instead of failing.
        builder.setCoerceInputValues(true);
        builder.setAllowSpecialFloatingPointValues(true);
        builder.setEncodeDefaults(true);
        return Unit.INSTANCE;
    }
}
