/*
 * Coroutine body that refreshes and then saves an account through the fragment's repository. On
 * the main thread it then shows a success dialog, sets the activity result to OK, and finishes the
 * activity after a one-second delay.
 */
package app.ui.account

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

internal class OnNextClickedCoroutine(
    private val fragment: MnemonicVerificationV2Fragment,
    private val account: Account,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.accountRepo.refreshAccount(account)
        fragment.accountRepo.saveAccount(account)
        coroutineScope.launch(Dispatchers.Main) {
            val success = ImportSuccessDialog()
            success.showDesc(fragment.childFragmentManager, fragment.getString(R.string.wallet_create_success))
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            // Launched in the view lifecycle scope, so the delayed finish is cancelled if the
            // fragment's view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                FinishAfterDelayCoroutine2(fragment).invokeSuspend()
            }
        }
    }
}
