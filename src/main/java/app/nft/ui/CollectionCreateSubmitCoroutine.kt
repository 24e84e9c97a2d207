/*
 * Runs the collection-creation call between showing and dismissing a dialog, then either toasts
 * the failure message or emits the returned string, toasts success and finishes the activity with
 * RESULT_OK.
 */
package app.nft.ui

import android.app.Activity
import app.channel.utils.result.Result
import org.meltanor.walletv3.R

class CollectionCreateSubmitCoroutine(
        private val owner: NftCollectionCreateFragment
) {
    suspend fun submit() {
        owner.showDialog()
        val result = owner.createCollection()
        owner.dismissDialogs()
        // A result that is neither Failure nor ResultSuccess leaves the screen open with no toast.
        if (result is Result.Failure) {
            owner.showToast(result.throwable.message ?: "unknown error")
        } else if (result is Result.ResultSuccess) {
            owner.emitter.emitPrimary(result.data as String)
            owner.showToast(owner.getString(R.string.success))
            owner.requireActivity().setResult(Activity.RESULT_OK)
            owner.requireActivity().finish()
        }
    }
}
