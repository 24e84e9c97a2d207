/*
 * Builds the detail rows for an NFT exchange record and shows them in the fragment. It reads the
 * selected account and looks up the fee token and the exchange token separately on that account's
 * chain. It then appends rows in display order to the shared list, adds every view in that list to
 * the container and calls updateLayout. Each price or fee row is added only when its token lookup
 * gave a non-null result. With no selected account, only a toast is shown.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatAmount
import app.ui.liquidity.formatTime
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord
import java.math.BigDecimal
import java.math.RoundingMode

class RenderNftExchangeCoroutine(
    private val fragment: TransNftDetailFragment,
    private val record: TransRecord.NFTExchangeRecord,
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
        // The two lookups are made in sequence, one call after the other.
        val feeToken = fragment.tokenRepo.getToken(account.chainId, record.fee_token).dataOrNull()
        val exchangeToken = fragment.tokenRepo.getToken(account.chainId, record.nft.exchange_token).dataOrNull()
        views.add(fragment.createDetailRow(fragment.getString(R.string.create_time), formatTime(record.created_at * 1000L, "yyyy/MM/dd HH:mm:ss")))
        views.add(fragment.createDetailRow(fragment.getString(R.string.type), fragment.getString(R.string.exchange_nft)))
        views.add(fragment.createDetailRow(fragment.getString(R.string.sender), "L2: ${record.nft.from}"))
        views.add(fragment.createDetailRow(fragment.getString(R.string.receiver), "L2: ${record.nft.to}"))
        views.add(fragment.createDetailRow(fragment.getString(R.string.contract), record.nft.contract))
        views.add(fragment.createDetailRow(fragment.getString(R.string.token_id), record.nft.token_id))
        if (exchangeToken != null) {
            val price = (record.nft.exchange_token_amount.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .divide(0.975.toBigDecimal(), 6, RoundingMode.FLOOR)
            // Computed in Double and then converted, so the value carries floating-point digits:
            // 10 / 0.975 gives about 10.2564, which formatAmount shows to 2 places.
            val value = ((record.nft.exchange_token_value.toDoubleOrNull() ?: 0.0) / 0.975).toBigDecimal()
            views.add(fragment.createDetailRow(fragment.getString(R.string.exchange_price), "${formatAmount(price, 6)} ${exchangeToken.symbol}(\$${formatAmount(value, 2)})"))
        }
        if (feeToken != null) {
            views.add(fragment.createDetailRow(fragment.getString(R.string.handling_fee), "${record.fee} ${feeToken.symbol}(\$${record.fee_value})"))
        }
        val status = fragment.transViewConverter.convert(record, address ?: "")
        views.add(fragment.createDetailRow(fragment.getString(R.string.status), status.text, status.color))
        // Attaching happens only after every row is built, so the container receives them in the
        // order they were appended.
        for (view in views) {
            fragment.container.addView(view)
        }
        fragment.updateLayout()
    }
}
