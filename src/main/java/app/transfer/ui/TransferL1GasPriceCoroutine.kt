/*
 * Reads the gas tracker for the account's chain, or the default chain when there is no account. It
 * stores the base fee and recommended priority fee together as a GasPriceBundle in
 * ecoAmountMutable. Any result other than Success sets that value to null.
 */
package app.transfer.ui

import app.chain.Chain
import app.token.GasPriceBundle
import app.channel.utils.result.Result2
import org.meltanor.walletv3.app.data.GasTracker
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel
import kotlinx.coroutines.CoroutineScope

class TransferL1GasPriceCoroutine(private val viewModel: TransferL1ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chainId = viewModel.account?.chainId ?: Chain.defaultChain.chainId
        val tracker = viewModel.commonRepo.getGasTracker(chainId)
        if (tracker is Result2.Success) {
            // The cast assumes a successful result holds a GasTracker. Any other data type would
            // throw a ClassCastException here.
            val gasTracker = tracker.data as GasTracker
            gasTracker.baseFeePerGas.also {
                gasTracker.maxPriorityFeePerGasRecommended.also { fee ->
                    viewModel.ecoAmountMutable.value = GasPriceBundle(it, fee)
                }
            }
        } else {
            // Clearing the value lets observers tell that no gas price is available for this
            // chain.
            viewModel.ecoAmountMutable.value = null
        }
    }
}
