/*
 * Picks the deposit chain: the current account's chain from the view model's repository, else
 * Chain.defaultChain.
 */
package app.deposit.flow

import app.chain.Chain

internal class CustomDepositChainFetch(
   private val chainFragment: DepositFragment,
) {
   suspend operator fun invoke(): Chain {
      val viewModel = chainFragment.viewModel
      return viewModel.accountRepository.getCurrentAccount()?.chain ?: Chain.defaultChain
   }

}
