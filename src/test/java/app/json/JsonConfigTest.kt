/*
 * Decodes and encodes a small data class with each of the four JsonConfig instances. Every
 * instance must read unquoted keys and strings, skip unknown keys, turn null into defaults, encode
 * defaults and allow NaN.
 */
package app.json

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonConfigTest {
    @Serializable
    data class Item(val id: Int = 1, val name: String = "none")

    @Suppress("UNCHECKED_CAST")
    private fun json(config: Any) = Json(builderAction = config as JsonBuilder.() -> Unit)

    @Test
    fun configsAcceptLooseServerJson() {
        for (config in listOf(JsonConfigDefault.INSTANCE, JsonConfigLenient.INSTANCE, JsonConfigRelaxed.INSTANCE, JsonConfigStrict.INSTANCE)) {
            val json = json(config)
            // unknown keys are skipped, unquoted strings read, nulls fall back to defaults
            assertEquals(Item(5, "a"), json.decodeFromString(Item.serializer(), "{id: 5, name: a, extra: true}"))
            assertEquals(Item(2, "none"), json.decodeFromString(Item.serializer(), """{"id": 2, "name": null}"""))
            assertEquals("""{"id":1,"name":"none"}""", json.encodeToString(Item.serializer(), Item()))
            // Special floating values must be allowed, or encoding NaN would throw.
            assertEquals("NaN", json.encodeToString(Double.serializer(), Double.NaN))
        }
    }
}
