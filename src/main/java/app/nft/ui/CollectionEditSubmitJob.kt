/*
 * Deletes the collection from the edit screen: it shows a dialog, awaits deleteCollection, and
 * dismisses the dialogs. On failure it toasts the error. On success it emits the original uuid
 * (empty if null), toasts success and finishes the activity.
 */
package app.nft.ui

import app.channel.utils.result.Result
import org.meltanor.walletv3.R

class CollectionEditSubmitJob(
    private val fragment: EditCollectionFragment
) {
    suspend fun execute() {
        fragment.showDialog()
        val collection = fragment.deleteCollection()
        fragment.dismissDialogs()
        when (collection) {
            is Result.Failure -> {
                fragment.showToast(collection.throwable.message ?: "unknown error")
            }
            is Result.ResultSuccess -> {
                fragment.emitter.emitAll(fragment.oriCollection.uuid ?: "")
                fragment.showToast(fragment.getString(R.string.success))
                fragment.requireActivity().finish()
            }
        }
    }

}
