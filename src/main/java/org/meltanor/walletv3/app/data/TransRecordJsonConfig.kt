package org.meltanor.walletv3.app.data

import m.b.r.c

object TransRecordJsonConfig : (c) -> Unit {
    /**
     * The single-letter json settings are left as they stand; only the module and discriminator
     * key are named.
     */
    override fun invoke(json: c) {
        json.k = TransRecord.module
        // records are told apart by their "tx_type" field
        json.i = "tx_type"
        json.c = true
        json.b = true
        json.g = true
        json.j = true
        json.a = true
    }
}
