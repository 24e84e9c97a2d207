/*
 * Turns the entered mnemonic words into an account using the chain id, name and password from the
 * fragment's params. A failed result shows a short toast. A successful one is stored on the IO
 * dispatcher, and then, on the main thread, the success dialog is shown, RESULT_OK is set and the
 * activity closes a second later.
 */
package app.ui.account

import android.app.Activity.RESULT_OK
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.channel.utils.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account

class ImportMnemonicCoroutine(
    private val fragment: MnemonicImportFragment,
    private val mnemonicWords: List<String>
) {

    /**
     * This is not a suspend function, so the account is created on whichever thread calls it, and
     * only the storage and UI steps run in coroutines.
     */
    fun invokeSuspend() {
        val resource: Result2<Account> =
            fragment.accountGenerator.createFromMnemonic(
                fragment.params.chainId,
                fragment.params.name,
                fragment.params.password,
                this.mnemonicWords
            )
            if (resource !is Result2.Success) {
                Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.wallet_create_fail), 0)
                    .show()
            }
            else {
                val account: Account = resource.data
                // store the account off the main thread, then report success on the main thread
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // refreshAccount completes before saveAccount, and the main-thread block
                    // starts only after both have returned.
                    fragment.accountRepo.refreshAccount(account)
                    fragment.accountRepo.saveAccount(account)
                    launch(Dispatchers.Main) {
                        ImportSuccessDialog().showDesc(
                            fragment.childFragmentManager,
                            fragment.getString(R.string.wallet_import_success)
                        )
                        fragment.requireActivity().setResult(
                            RESULT_OK)
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            ImportFinishCoroutine(fragment).invokeSuspend()
                        }
                    }
                }
        }
    }
}
