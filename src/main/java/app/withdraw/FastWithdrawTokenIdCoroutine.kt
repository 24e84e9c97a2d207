package app.withdraw

import org.meltanor.walletv3.pages.transactions.withdraw.FastWithdrawViewModel

suspend fun FastWithdrawViewModel.onTokenId(tokenId: Long) {
  // An unknown token id leaves the current selection unchanged.
  tokenRepository.getToken(chainId = chain.chainId, tokenId = tokenId).unwrap()?.let {
    selectedToken.value = it
  }
}
