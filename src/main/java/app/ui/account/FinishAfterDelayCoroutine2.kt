/*
 * Suspends for one second, then finishes the fragment's host activity.
 */
package app.ui.account

import kotlinx.coroutines.delay

internal class FinishAfterDelayCoroutine2(
    private val fragment: MnemonicVerificationV2Fragment,
) {
    suspend fun invokeSuspend() {
        delay(1000L)
        fragment.requireActivity().finish()
    }
}
