/*
 * Flips the current account's biometric flag after the user passes authentication with the
 * account's password. If there is no account, it shows a toast instead. While authentication runs,
 * the fragment's mask view is shown, and the second callback hides it again.
 */
package app.settings

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class BiometricToggleTask(private val settingsFragment: TokenSettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = settingsFragment.accountRepo.getAccount()
        if (account == null) {
            scope.launch(Dispatchers.Main) {
                settingsFragment.showToast(R.string.you_have_not_setup_wallet_yet)
            }
        } else {
            scope.launch(Dispatchers.Main) {
                settingsFragment.vMask.visibility = View.VISIBLE
                settingsFragment.authHelper.authenticate(settingsFragment.requireActivity(),account.password, {
                    if (it) {
                        // The write runs in the view lifecycle scope, not the passed scope, so it
                        // is cancelled if the fragment's view is destroyed first.
                        settingsFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            // The flag is negated from the account read at the start, so a change
                            // made during authentication is overwritten.
                            val enable = !account.isBioEnable
                            val newAccount = account.copy(isBioEnable = enable)
                            settingsFragment.accountRepo.resetAccount(newAccount)
                        }
                    }
                }, {
                    settingsFragment.vMask.visibility = View.INVISIBLE
                })
            }
        }
    }
}
