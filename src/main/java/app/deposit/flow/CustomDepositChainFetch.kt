package app.deposit.flow

import app.chain.Chain

internal class CustomDepositChainFetch(
   private val chainFragment: CustomDepositFragment,
) {
   /**
    * Falls back to the default chain when the repository returns null.
    */
   suspend operator fun invoke(): Chain {
      val viewModel = chainFragment.getViewModel()
      return viewModel.accountRepository.fetchChain() ?: Chain.defaultChain
   }

}
