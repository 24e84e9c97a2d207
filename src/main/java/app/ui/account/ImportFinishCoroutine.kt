/*
 * Waits one second, then finishes the import fragment's host activity.
 */
package app.ui.account

import kotlinx.coroutines.delay

class ImportFinishCoroutine(private val fragment: MnemonicImportFragment) {
   suspend fun invokeSuspend() {
      delay(1000L)
      fragment.requireActivity().finish()
   }
}
