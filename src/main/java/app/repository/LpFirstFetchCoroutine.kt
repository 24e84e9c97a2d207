/*
 * Fetches an LP token from the local repository for the chain, token id and amount fixed at
 * construction, returning its Result2 as is with no retry or fallback.
 */
package app.repository

import app.channel.utils.result.Result2
import org.meltanor.walletv3.app.data.LPToken

class LpFirstFetchCoroutine(private val source: TokenStaticRepositoryImpl,
                            private val chainId: Long,
                            private val tokenId: Long,
                            private val amount: Long) {
    suspend operator fun invoke(): Result2<LPToken> {
        return source.localRepo.getLp(chainId, tokenId, amount)
    }
}
