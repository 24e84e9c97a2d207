/*
 * Estimates a token transfer's gas limit from the current account to toAddress and posts the value
 * into gasLimitLiveData, setting the loading flag while it runs. Any exception is passed to
 * TransferL1GasLimitFallbackErrorCoroutine on the main dispatcher.
 */
package app.transfer.ui

import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MediatorLiveData
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel
import java.math.BigInteger

class TransferL1GasLimitFallbackCoroutine(
    private val viewModel: TransferL1ViewModel,
    private val token: Token,
    private val toAddress: String,
    private val gasLimitLiveData: MediatorLiveData<Result2<BigInteger?>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing account ends the call before loading is set, leaving gasLimitLiveData
        // unchanged.
        val account = viewModel.accountRepo.getCurrentAccount() ?: return
        viewModel.loadingMutable.postValue(true)
        try {
            val gasLimit = viewModel.gasEstimator.estimateTransferGas(
                account.chain, token, account.address, toAddress
            )
            gasLimitLiveData.postValue(Result2.Success(gasLimit))
            // Only the success path clears loading here. On failure the error coroutine resets it
            // on the main thread.
            viewModel.loadingMutable.postValue(false)
        } catch (e: Exception) {
            // the error is reported on the main thread
            scope.launch(Dispatchers.Main) {
                TransferL1GasLimitFallbackErrorCoroutine(viewModel, e).invoke()
            }
        }
    }
}
