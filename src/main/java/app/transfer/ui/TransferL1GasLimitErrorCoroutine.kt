/*
 * Reports a failed gas estimate on the main thread by showing a toast with the exception's
 * message, storing a validation failure and clearing the loading flag.
 */
package app.transfer.ui

import android.widget.Toast
import app.channel.utils.result.Result2
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel

class TransferL1GasLimitErrorCoroutine(private val model: TransferL1ViewModel, private val e: Exception) {
    operator fun invoke() {
        Toast.makeText(model.appContext, e.message ?: "estimate gas error", Toast.LENGTH_SHORT)
            .show()
        // The stored failure has a fixed message rather than the caught exception.
        model.validationMutable.value =
            Result2.Failure(
                IllegalStateException("estimate gas error")
            )
        model.loadingMutable.value = false
    }
}
