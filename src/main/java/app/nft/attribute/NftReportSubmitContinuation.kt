package app.nft.attribute

import android.widget.Toast
import app.nft.attribute.ReportNftDialog as NFTReportDialog
import app.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.math.BigInteger
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.NFTReportData

/**
 * Submits an NFT report for the given dialog. As a suspend function of a CoroutineScope, it can be
 * passed wherever such a block is expected. It reads the account, signs a text message with that
 * account's wallet and builds NFTReportData. It then sends the data through the dialog's service
 * while a loading dialog is shown. The outcome is reported by toast, and only success closes the
 * report dialog.
 */
internal class NftReportSubmitContinuation(
    private val dialog: NFTReportDialog,
    private val globalId: BigInteger,
    private val reason: NFTReportDialog.Companion.ReportReason
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // get account
        val account = dialog.accountRepo.getAccount()
        // With no account, the user gets a toast and nothing is signed or sent.
        if (account == null) {
            Toast.makeText(
                dialog.requireActivity(),
                dialog.getString(R.string.you_have_not_setup_wallet_yet),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val signer = dialog.accountRepo.openWallet(account.privateKey)
        // prepare signature
        val address = account.address.lowercase()
        // Produces "Sensitive NFT content report\nAddress: <lowercase address>\nGlobal ID: <id>",
        // so the signature covers the address and the ID.
        val message = StringBuilder(
            "Sensitive NFT content report" +
                "\nAddress: "
        ).append(address)
            .append("\nGlobal ID: ")
            .append(globalId)
            .toString()
        // Signing happens outside the try, so an exception here is not caught below and propagates
        // to the caller.
        val signResult = signer.signPersonalMessage(message, false)
        // prepare data
        val details = if (reason.showDetails) dialog.etDetails.text?.toString() ?: ""
        else ""
        val data = NFTReportData(
            address = account.address.lowercase(),
            signature = signResult.signature,
            globalId = globalId.toLong(),
            reason = reason.name,
            details = details
        )
        // The loading dialog is shown only here, after signing, just before the request.
        try {
            // prepare ui
            dialog.showCancelableDialog()
            // perform request
            val response = dialog.service.reportNft(
                account.chain.apiVersion,
                account.chainId,
                data
            )
            // close ui
            dialog.dismissAll()
            // check response
            if (!response.success) {
                // Falls back to "unknown reason" when the response carries no error message.
                val msg = response.error?.message ?: "unknown reason"
                Toast.makeText(
                    dialog.requireActivity(),
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            Toast.makeText(
                dialog.requireActivity(),
                dialog.getString(R.string.success),
                Toast.LENGTH_SHORT
            ).show()
            // dismiss UI
            dialog.dismiss()
        } catch (t: CancellationException) {
            // Rethrows cancellation, so a cancelled coroutine ends quietly instead of showing an
            // error toast.
            throw t
        } catch (t: Throwable) {
            Logger.error(t)
            // Closes the loading dialog on the exception path too, since the dismissAll above was
            // skipped.
            dialog.dismissAll()
            Toast.makeText(
                dialog.requireActivity(),
                t.message ?: "unknown error",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
