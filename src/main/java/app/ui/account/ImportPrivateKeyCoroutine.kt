/*
 * Imports an account from a private key, using the chain id, name and password from the fragment's
 * arguments. On success it saves and selects the account on the IO dispatcher. It then switches to
 * Main to show a success dialog and set RESULT_OK, and finishes the activity one second later. Any
 * other result shows a failure toast.
 */
package app.ui.account

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.channel.utils.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R

class ImportPrivateKeyCoroutine(private val fragment: ImportPrivateKeyFragment, private val privateKey: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Account generation runs on the dispatcher that invoke is called from; only the
        // repository calls move to IO.
        when (val result = fragment.accountGenerator.createFromPrivateKey(
            fragment.args.chainId, fragment.args.name, fragment.args.password, privateKey
        )) {
            is Result2.Success -> {
                val account = result.value
                // This is tied to the view lifecycle scope, so the save and select are cancelled
                // if the fragment's view is destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.accountRepo.saveAccount(account)
                    // Both calls run in order in one coroutine, so the account is saved before it
                    // is selected.
                    fragment.accountRepo.selectAccount(account)

                    launch(Dispatchers.Main) {
                        ImportSuccessDialog().showDesc(
                            fragment.childFragmentManager,
                            fragment.getString(R.string.wallet_import_success)
                        )
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            // The one-second pause keeps the success dialog visible before the
                            // activity closes.
                            delay(1000)
                            fragment.requireActivity().finish()
                        }
                    }
                }
            }
            else -> {
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.requireActivity().resources.getString(R.string.wallet_create_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
