/*
 * Uploads sourceUri as the profile background through the view model while a dialog shows, then
 * toasts the error or shows targetUri in the background image.
 */
package app.nft.ui

import android.net.Uri
import app.channel.utils.result.Result

class NftProfileBackgroundCoroutine(
        private val owner: NftProfileFragment,
        private val sourceUri: Uri,
        private val targetUri: Uri
) {
    suspend fun submit() {
        // Without a loaded user profile nothing happens, not even the dialog.
        if (owner.viewModel.currentUserProfile ==null) return
        owner.showDialog()
        val result = owner.viewModel.updateBackground(sourceUri)
        owner.dismissDialogs()
        if (result is Result.Failure) {
            owner.showToast(result.throwable.message ?: "unknown error")
        } else if (result is Result.ResultSuccess) {
            owner.ivBackground.setImageURI(targetUri)
        }
    }
}
