/*
 * Fills the NFT transfer detail screen. render reads the current account and looks up the fee
 * token on that account's chain. It then builds labelled rows with the fragment's createDetailRow
 * and adds them to the caller's rows list. Only after that are the views attached to
 * fragment.container, and dismissDialogs runs last. RenderNftTransferCoroutine builds the job and
 * renders it in one suspending call.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTime
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord

class TransferNftRenderJob(
    private val fragment: TransNFTDetailFragment,
    private val transferRecord: TransRecord.NFTTransferRecord,
    private val rows: MutableList<View>
) {
    suspend fun render() {
        val account = fragment.accountRepo.getCurrentAccount()
        // With no current account, a short toast is shown and render returns before any row is
        // built, the container is touched or dismissDialogs is called.
        if (account == null) {
            Toast.makeText(fragment.requireActivity(), "err: no selected account.", Toast.LENGTH_SHORT)
                .show()
            return
        }

        val myAddr = fragment.accountRepo.getCurrentAccount()?.address

        // Labels the record a transfer when its sender matches the current address, ignoring case.
        // A null address never matches, so it gets the receive label.
        val isTransfer = transferRecord.from.equals(myAddr, ignoreCase = true)
        var feeToken = fragment.tokenRepo
            .getToken(account.chainId, transferRecord.fee_token).dataOrNull()

        // created_at is multiplied by 1000 before formatTime, so a stored 5 reaches it as 5000.
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.create_time),
                formatTime(transferRecord.created_at * 1000)
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.type),
                if (isTransfer) {
                    fragment.getString(R.string.transfer_nft)
                } else {
                    fragment.getString(R.string.receive_nft)
                }
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.sender),
                "L2: ${transferRecord.from}"
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.receiver),
                "L2: ${transferRecord.to}"
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.contract),
                transferRecord.nft.contract
            )
        )
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.token_id),
                transferRecord.nft.token_id
            )
        )
        // The fee row appears only when the token lookup returned data. The first $ in the
        // template is literal, so fee 0.5, symbol ABC and fee_value 1.2 read as 0.5 ABC($1.2).
        feeToken?.let {
            rows.add(
                fragment.createDetailRow(
                    fragment.getString(R.string.handling_fee),
                    "${transferRecord.fee} ${it.symbol}($${transferRecord.fee_value})"
                )
            )
        }
        val status = fragment.transViewConverter.create(transferRecord, myAddr ?: "")
        rows.add(
            fragment.createDetailRow(
                fragment.getString(R.string.status),
                status.status,
                status.statusIconRes
            )
        )

        // Every view in rows is appended in list order, including any the caller put there
        // beforehand.
        rows.forEach { fragment.container.addView(it) }

        fragment.dismissDialogs()
    }
}

/**
 * The transfer rows under the name that the detail screen calls.
 */
suspend fun RenderNftTransferCoroutine(fragment: TransNftDetailFragment, record: TransRecord.NFTTransferRecord, rows: MutableList<View>) =
    TransferNftRenderJob(fragment, record, rows).render()
