/*
 * Saves an edited profile as a suspending block. It closes the edit dialog's child dialogs and
 * shows a cancelable loading dialog tracked as a child. It then awaits the commit of the profile
 * and avatar, closes the children again, and either shows the error or reports success and closes
 * the edit dialog.
 */
package app.nft.attribute

import android.widget.Toast
import app.channel.utils.result.Result
import kotlinx.coroutines.CoroutineScope
import app.ui.LoadingDialog
import org.meltanor.walletv3.data.nft.UserProfile

internal class EditProfileSaveCoroutine(
    private val dialog: EditProfileDialog,
    private val profile: UserProfile,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.dismissChildren()

        val loadingDialog = LoadingDialog()
        loadingDialog.isCancelable = true
        loadingDialog.apply {
            if(!isShowing()) {
                // Adding it to childDialogs lets the dismissChildren call after the commit close
                // it.
                this@EditProfileSaveCoroutine.dialog.childDialogs.add(this)
                show(this@EditProfileSaveCoroutine.dialog.parentFragmentManager, null)
            }
        }

        val result = dialog.commit(profile, dialog.avatarUri)
        dialog.dismissChildren()
        when(result) {
            is Result.Failure -> {
                val msg = result.throwable.message
                Toast.makeText(
                    dialog.requireActivity(),
                    msg ?: "unknown error",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            is Result.ResultSuccess -> {
                dialog.onCommitSuccess()
                dialog.dismiss()
            }
        }
    }
}
