/*
 * Runs the cancel-listing flow for CancelListNftDialog2. CancelListNftCoroutine wraps
 * cancelListNft as a suspend function of a CoroutineScope, so it can be passed wherever such a
 * block is launched.
 */
package app.nft.attribute

import android.widget.Toast
import app.channel.utils.result.Result.Failure
import app.channel.utils.result.Result.ResultSuccess
import kotlinx.coroutines.CoroutineScope
import app.repository.TokenBalance
import org.meltanor.walletv3.database.Account

internal class CancelListNftCoroutine(private val dialog: CancelListNftDialog2, private val account: Account,
    private val fee: TokenBalance) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.cancelListNft(account, fee)
}

/**
 * Closes the loading dialog before handling the result. On success it passes the value to
 * onSuccess and dismisses; on failure it shows a toast and stays open.
 */
internal suspend fun CancelListNftDialog2.cancelListNft(account: Account, nftRepo: TokenBalance) {
        val wrapper = this.wrapper
        val result = cancelListing(account, wrapper, nftRepo)
        dismissAll()
        when (result) {
            is ResultSuccess -> {
                this.onSuccess.invoke(result.value)
                dismiss()
            }
            is Failure -> {
                Toast.makeText(requireActivity(), result.throwable.message ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        }
}
