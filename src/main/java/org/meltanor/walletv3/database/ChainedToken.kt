/*
 * Converts a Token to and from its cache row. from adds the chain id and an update time, which
 * defaults to the current milliseconds, and toToken drops both.
 */
package org.meltanor.walletv3.database

import androidx.annotation.Keep
import org.meltanor.walletv3.app.data.Token

/**
 * A [Token] cached per chain (table `t_chained_token`); [updateTime] tells how fresh it is.
 */
@Keep
data class ChainedToken(
    val chainId: Long,
    val id: Long,
    val address: String,
    val decimals: Int,
    val symbol: String,
    val icon: String,
    val approved: Boolean,
    val updateTime: Long
) {
    fun toToken(): Token = Token(id, address, decimals, symbol, icon, approved)

    companion object {
        fun from(chainId: Long, token: Token, updateTime: Long = System.currentTimeMillis()): ChainedToken =
            ChainedToken(chainId, token.id, token.address, token.decimals, token.symbol, token.icon, token.approved, updateTime)
    }
}
