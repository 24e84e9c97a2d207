/*
 * Runs on the main thread after load fails: clears the loading flag and toasts the error message,
 * or a fallback text.
 */
package org.meltanor.walletv3.pages.transactions.deposit

import android.widget.Toast

class ErrorToastCoroutine(private val model: DepositViewModel, private val e: Exception) {
  fun run() {
    model.loadingState.value = false
    Toast.makeText(
      model.context,
      e.message ?: "unknown error.",
      Toast.LENGTH_SHORT
    )
      .show()
  }
}
