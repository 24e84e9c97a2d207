/*
 * Maps an LPToken to and from its cache row. from adds the chain id and an update time, and
 * toLpToken drops both again.
 */
package org.meltanor.walletv3.database

import androidx.annotation.Keep
import org.meltanor.walletv3.app.data.LPToken

/**
 * An [LPToken] cached per chain (table `t_chained_lp_token`).
 */
@Keep
data class ChainedLpToken(
    val chainId: Long,
    val id: Long,
    val address: String,
    val decimals: Int,
    val symbol: String,
    val idA: Long,
    val idB: Long,
    val anchored: Boolean,
    val updateTime: Long
) {
    fun toLpToken(): LPToken = LPToken(id, address, decimals, symbol, idA, idB, anchored)

    companion object {
        // When no updateTime is passed, it is the wall-clock milliseconds at the moment of the
        // call.
        fun from(chainId: Long, lpToken: LPToken, updateTime: Long = System.currentTimeMillis()): ChainedLpToken =
            ChainedLpToken(chainId, lpToken.id, lpToken.address, lpToken.decimals, lpToken.symbol, lpToken.id_a, lpToken.id_b, lpToken.anchored, updateTime)
    }
}
