package app.deposit.flow

import app.chain.Chain
import app.ui.liquidity.FormatUtils
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel

internal suspend fun DepositViewModel.TokenLoader(tokenId: Long) {
    // The token is looked up on the default chain, and fees are loaded only when it is found.
    val token = FormatUtils.dataOrNull(tokenRepository.getToken(Chain.defaultChain.chainId, tokenId))
    if (token != null) {
        loadFees(token)
    }
}
