/*
 * Builds the detail rows for an NFT approval record and shows them in the fragment. It reads the
 * selected account and fetches the fee token and the approved token together for that account's
 * chain. It then appends rows in display order to the shared list, adds every view in that list to
 * the container and calls updateLayout. The price and fee rows appear only when their token was
 * found. With no selected account, only a toast is shown.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatAmount
import app.ui.liquidity.formatTime
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TransRecord
import app.channel.utils.result.Result2
import java.math.BigDecimal
import java.math.RoundingMode

class RenderNftApproveCoroutine(
    private val fragment: TransNftDetailFragment,
    private val record: TransRecord.NFTApproveRecord,
    rows: MutableList<View>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Aliases the caller's list rather than copying it, so rows appended here stay visible to the
     * caller, and any views already in it are attached too.
     */
    private val views = rows

    override suspend fun invoke(scope: CoroutineScope) {
        val account = fragment.accountRepo.getSelectedAccount()
        if (account == null) {
            Toast.makeText(fragment.requireContext(), "err: no selected account.", Toast.LENGTH_SHORT).show()
            return
        }
        val address = fragment.accountRepo.getSelectedAccount()?.address
        var feeToken: Token? = null
        var approvedToken: Token? = null
        // One request covers both ids; the matches below pick each token out of the returned list
        // by id.
        val result = fragment.tokenRepo.getTokens(account.chainId, listOf(record.fee_token, record.nft.approved_token))
        // both tokens are only looked up when the request returned data
        if (result is Result2.Success && result.data != null) {
            feeToken = result.dataOrNull()?.firstOrNull { it.id == record.fee_token }
            approvedToken = result.dataOrNull()?.firstOrNull { it.id == record.nft.approved_token }
        }
        views.add(fragment.createDetailRow(fragment.getString(R.string.create_time), formatTime(record.created_at * 1000L, "yyyy/MM/dd HH:mm:ss")))
        views.add(fragment.createDetailRow(fragment.getString(R.string.type), fragment.getString(R.string.approve_nft)))
        views.add(fragment.createDetailRow(fragment.getString(R.string.contract), record.nft.contract))
        views.add(fragment.createDetailRow(fragment.getString(R.string.token_id), record.nft.token_id))
        if (approvedToken != null) {
            // Unparseable amounts count as zero; the quotient keeps 6 decimals rounded down, so an
            // amount of 1 gives 1.025641.
            val price = (record.nft.approved_token_amount.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .divide(0.975.toBigDecimal(), 6, RoundingMode.FLOOR)
            val value = ((record.nft.approved_token_value.toDoubleOrNull() ?: 0.0) / 0.975).toBigDecimal()
            views.add(fragment.createDetailRow(fragment.getString(R.string.approved_price), "${formatAmount(price, 6)} ${approvedToken.symbol}(\$${formatAmount(value, 2)})"))
        }
        if (feeToken != null) {
            views.add(fragment.createDetailRow(fragment.getString(R.string.handling_fee), "${record.fee} ${feeToken.symbol}(\$${record.fee_value})"))
        }
        val status = fragment.transViewConverter.convert(record, address ?: "")
        views.add(fragment.createDetailRow(fragment.getString(R.string.status), status.text, status.color))
        // Attaching waits until every row is built, so views appear in the order they were
        // appended.
        for (view in views) {
            fragment.container.addView(view)
        }
        fragment.updateLayout()
    }
}
