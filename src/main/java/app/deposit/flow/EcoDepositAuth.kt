package app.deposit.flow

import app.channel.utils.result.Result2
import app.transaction.component.TxComponentTransferL1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

/**
 * After the password: sends the eco deposit, the L1 transfer to the eco address
 * (`TransferL1ViewModel.transfer`, which also stores its record), then on the main thread closes
 * the loading dialog and tells the outcome; a sent deposit clears the amount.
 */
class EcoDepositAuth(
    private val fragment: EcoDepositFragment,
    private val component: TxComponentTransferL1
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sending runs in the caller's context, and the outcome is shown on Main.
        val result = fragment.viewModel.transfer(component)
        scope.launch(Dispatchers.Main) {
            // The loading dialog closes for either outcome.
            fragment.resetDialogs()
            if (result is Result2.Success) {
                fragment.showToast(R.string.commit_success)
                // The reset runs only on success, so a failure keeps the entered amount.
                TransferMaskResetAction(fragment).invoke()
            }
            if (result is Result2.Failure) {
                fragment.showToast(result.exception.message ?: "unknown error")
            }
        }
    }
}
