/*
 * Saves an account under a new password and then closes the screen. The repository call runs in
 * the caller's scope. A main-thread coroutine then dismisses the dialogs, shows a success toast,
 * returns the new account as "result_account" with RESULT_OK, and finishes the activity.
 */
package app.ui.account

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

internal class SetupViewsCoroutine(private val viewModel: ChangePasswordFragment, private val password: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accountRepo = viewModel.accountRepo
        val newAccount = accountRepo.createAccount(viewModel.account, viewModel.account.name, password)
        // UI work is switched to Main because the repository call runs on whatever dispatcher the
        // scope uses. If createAccount throws, none of this block runs.
        scope.launch(Dispatchers.Main) {
            viewModel.dismissDialogs()
            viewModel.showToast(R.string.change_password_success)
            val activity = viewModel.requireActivity()
            val data = Intent()
            data.putExtra("result_account", newAccount)
            activity.setResult(Activity.RESULT_OK, data)
            viewModel.requireActivity().finish()
        }
    }

}
