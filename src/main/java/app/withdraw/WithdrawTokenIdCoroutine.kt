package app.withdraw

import org.meltanor.walletv3.pages.transactions.withdraw.WithdrawViewModel

suspend fun WithdrawViewModel.onTokenId(tokenId: Long) {
  // If no token matches this chain and id, the previous selection stays.
  tokenRepository.getToken(chainId = chain.chainId, tokenId = tokenId).unwrap()?.let {
    selectedToken.value = it
  }
}
