/*
 * Deletes the fragment's account: it shows a dialog, removes the account on the IO dispatcher,
 * then dismisses dialogs and finishes the activity.
 */
package app.ui.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccountCoroutine(private val fragment: AccountDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showDialog()
        // withContext suspends until removal ends and then resumes on the caller's dispatcher, so
        // the dialog and finish calls follow it.
        withContext(Dispatchers.IO) { fragment.accountRepo.removeAccount(fragment.account) }
        fragment.dismissDialogs()
        fragment.requireActivity().finish()
    }
}
