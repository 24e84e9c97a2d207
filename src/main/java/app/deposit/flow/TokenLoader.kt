/*
 * Looks up a token by id on the default chain and loads its fees only when the lookup yields data;
 * otherwise it does nothing.
 */
package app.deposit.flow

import app.chain.Chain
import app.ui.liquidity.dataOrNull
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel

internal suspend fun DepositViewModel.TokenLoader(tokenId: Long) {
    val token = tokenRepository.getToken(Chain.defaultChain.chainId, tokenId).dataOrNull()
    if (token != null) {
        loadFees(token)
    }
}
