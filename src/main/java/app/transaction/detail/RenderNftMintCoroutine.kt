/*
 * Builds the detail rows for an NFT mint record and shows them in the fragment. It reads the
 * selected account and fetches only the fee token for that account's chain. It then appends rows
 * for time, type, sender, contract, token id, fee and status to the shared list, adds every view
 * in that list to the container and calls updateLayout. With no selected account, only a toast is
 * shown and nothing is added.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatTime
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord

class RenderNftMintCoroutine(
    private val fragment: TransNftDetailFragment,
    private val record: TransRecord.NFTMintRecord,
    rows: MutableList<View>
) : suspend (CoroutineScope) -> Unit {
    private val views = rows

    override suspend fun invoke(scope: CoroutineScope) {
        val account = fragment.accountRepo.getSelectedAccount()
        if (account == null) {
            Toast.makeText(fragment.requireContext(), "err: no selected account.", Toast.LENGTH_SHORT).show()
            return
        }
        val address = fragment.accountRepo.getSelectedAccount()?.address
        val feeToken = fragment.tokenRepo.getToken(account.chainId, record.fee_token).dataOrNull()
        views.add(fragment.createDetailRow(fragment.getString(R.string.create_time), formatTime(record.created_at * 1000L, "yyyy/MM/dd HH:mm:ss")))
        views.add(fragment.createDetailRow(fragment.getString(R.string.type), fragment.getString(R.string.mint_nft)))
        views.add(fragment.createDetailRow(fragment.getString(R.string.sender), "L2: ${record.nft.from}"))
        views.add(fragment.createDetailRow(fragment.getString(R.string.contract), record.nft.contract))
        views.add(fragment.createDetailRow(fragment.getString(R.string.token_id), record.nft.token_id))
        // The fee row is skipped when the fee token lookup gave null; the fee and its dollar value
        // are printed as stored, without formatting.
        if (feeToken != null) {
            views.add(fragment.createDetailRow(fragment.getString(R.string.handling_fee), "${record.fee} ${feeToken.symbol}(\$${record.fee_value})"))
        }
        val status = fragment.transViewConverter.convert(record, address ?: "")
        views.add(fragment.createDetailRow(fragment.getString(R.string.status), status.text, status.color))
        for (view in views) {
            fragment.container.addView(view)
        }
        fragment.updateLayout()
    }
}
