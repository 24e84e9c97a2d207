/*
 * Saves an LP token to the chained DAO as a ChainedLpToken built from it and the chain id fixed at
 * construction.
 */
package app.repository

import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.database.ChainedLpToken

class LpChainedStoreCoroutine(private val repository: TokenStaticRepositoryImpl, private val chainId: Long) {
    suspend operator fun invoke(token: LPToken) {
        repository.chainedDao.insertLpToken(ChainedLpToken.from(chainId, token))
    }
}
