/*
 * Shows a failed gas estimate to the user as a toast, records a fixed-message validation failure
 * and clears loading. It assigns .value directly, so it must run on the main thread.
 */
package app.transfer.ui

import android.widget.Toast
import app.channel.utils.result.Result2
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel

class TransferL1GasLimitFallbackErrorCoroutine(private val model: TransferL1ViewModel, private val e: Exception) {
    operator fun invoke() {
        Toast.makeText(model.appContext, e.message ?: "estimate gas error", Toast.LENGTH_SHORT).show()
        model.validationMutable.value = Result2.Failure(IllegalStateException("estimate gas error"))
        model.loadingMutable.value = false
    }
}
