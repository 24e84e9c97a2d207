/*
 * Reads the chain stored in the account repository and falls back to Chain.DEFAULT when none is
 * stored.
 */
package app.transfer.ui

import app.chain.Chain

class GasPromptChainFetcher(private val fragment: TransferL1Fragment) {

    suspend fun fetch(): Chain {
        val accountRepo = fragment.viewModel.accountRepo
        val loadedChain = accountRepo.getChain()
        return loadedChain ?: Chain.DEFAULT
    }
}
