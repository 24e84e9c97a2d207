/*
 * Selects the token with the given id on the current chain. If there is no result, the selection
 * stays unchanged.
 */
package app.withdraw

import app.ui.liquidity.dataOrNull
import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel

suspend fun FastWithdrawViewModel.onTokenId(tokenId: Long) {
  tokenRepo.getToken(chain.chainId, tokenId).dataOrNull()?.let {
    selectedToken.value = it
  }
}
