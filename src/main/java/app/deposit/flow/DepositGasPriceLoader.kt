/*
 * Fetches the gas tracker for the account's chain, or the default chain when there is no account
 * value, and stores base fee plus recommended priority fee in maxFeeSource, or null on any
 * non-success result.
 */
package app.deposit.flow

import app.chain.Chain
import app.channel.utils.result.Result2
import app.token.GasPriceBundle
import org.meltanor.walletv3.pages.transactions.deposit.DepositViewModel

internal suspend fun DepositViewModel.DepositGasPriceLoader() {
    val data = commonRepository.getGasTracker(account.value?.chainId
        ?: Chain.defaultChain.chainId)
    if (data is Result2.Success) {
        maxFeeSource.value = GasPriceBundle(data.data.baseFeePerGas, data.data.maxPriorityFeePerGasRecommended)
    } else {
        maxFeeSource.value = null
    }
}
