package org.meltanor.walletv3.app.data

import kotlinx.serialization.json.JsonBuilder

object TransRecordJsonConfig : (JsonBuilder) -> Unit {
    /**
     * The module and discriminator key first, then the same five flags as the other JsonConfig
     * objects.
     */
    override fun invoke(json: JsonBuilder) {
        json.serializersModule = TransRecord.module
        // records are told apart by their "tx_type" field
        json.classDiscriminator = "tx_type"
        json.isLenient = true
        json.ignoreUnknownKeys = true
        json.coerceInputValues = true
        json.allowSpecialFloatingPointValues = true
        json.encodeDefaults = true
    }
}
