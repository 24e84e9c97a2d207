package app.nft.attribute

import android.widget.Toast
import app.data.result.TaskResult.Failure
import app.data.result.TaskResult.Success
import app.repository.TokenBalance
import org.meltanor.walletv3.database.Account

/**
 * Cancels the listing of the dialog's wrapper. On success it passes the result value to onSuccess
 * and closes the dialog. On failure it only shows a toast and leaves the dialog open.
 */
internal suspend fun CancelListNftDialog.cancelListNft(account: Account, nftRepo: TokenBalance) {
        val wrapper = this.wrapper
        val result = cancelListing(account, wrapper, nftRepo)
        // Closes the loading dialogs before either outcome is handled.
        dismissAll()
        when (result) {
            is Success -> {
                this.onSuccess.invoke(result.value)
                dismiss()
            }
            is Failure -> {
                Toast.makeText(requireActivity(), result.error.message ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        }
}
