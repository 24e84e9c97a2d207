/*
 * Runs the save flow of a collection edit screen: it shows a dialog, awaits saveCollection, and
 * dismisses the dialog before branching, so it closes on either outcome.
 */
package app.nft.ui

import app.channel.utils.result.Result
import org.meltanor.walletv3.R

class NftCollectionSubmitCoroutine(
    val fragment: NFTCollectionEditFragment
) {
    suspend fun invokeSuspend() {
        fragment.showDialog()
        val outcome = fragment.saveCollection()
        fragment.dismissDialogs()
        when (outcome) {
            is Result.Failure -> fragment.showToast(
                outcome.throwable.message ?: "unknown error"
            )
            is Result.ResultSuccess -> {
                val uuid = fragment.oriCollection.uuid
                // A missing uuid is emitted as an empty string.
                fragment.emitter.emitPrimary(uuid ?: "")
                val message = fragment.getString(R.string.success)
                fragment.showToast(message)
                fragment.requireActivity().finish()
            }
        }
    }
}
