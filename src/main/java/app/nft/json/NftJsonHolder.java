/*
 * Holds one Json instance built from the defaults plus JsonConfigurator's five settings.
 */
package app.nft.json;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class NftJsonHolder {
    public final Json json = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE);
}
