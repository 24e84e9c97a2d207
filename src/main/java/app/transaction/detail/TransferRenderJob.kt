/*
 * Builds the detail rows for a transfer record in two phases. A suspending phase on the caller's
 * coroutine reads the current account and looks up the transferred token and the fee token. A
 * main-thread coroutine then formats each field, appends one row per field to rowViews, attaches
 * them all to the fragment's container and calls onRowsAdded. Without a current account, only a
 * toast is shown and no rows are built.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTimestamp
import app.ui.liquidity.roundDouble
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord

// Loads the account and tokens of a transfer record, then adds its detail rows on the main thread.
internal class TransferRenderJob(
    private val fragment: TransDetailFragment,
    private val record: TransRecord.TransferRecord,
    private val rowViews: MutableList<View>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val account = fragment.accountRepository.getCurrentAccount()
        // This returns before any token lookup. The toast runs in the caller's scope, not in the
        // view lifecycle scope.
        if (account == null) {
            scope.launch(Dispatchers.Main) {
                Toast.makeText(fragment.requireContext(), "err: no selected account.", Toast.LENGTH_SHORT).show()
            }
            return
        }
        val token = fragment.tokenRepo.getToken(account.chainId, record.token.id).dataOrNull()
        val feeToken = fragment.tokenRepo.getToken(account.chainId, record.fee_token).dataOrNull()

        val address = fragment.accountRepository.getCurrentAccount()?.address
        // The sender is compared with the current address, ignoring case. A null address never
        // matches, so the type row then shows receive.
        val isSender = record.from.equals(address, true)

        // This work is tied to the fragment's view lifecycle, so it is dropped once that view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // created_at is in seconds. For example, 1,700,000 becomes 1,700,000,000 ms, which is
            // below the cutoff, so it is multiplied again to 1,700,000,000,000.
            val createdMillis = record.created_at.toLong() * 1000L
            // Times that still fall before 1980 are scaled up once more
            val createTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .format(Date(if (createdMillis < 315532800000L) createdMillis * 1000L else createdMillis))
            rowViews += fragment.addRow(fragment.getString(R.string.create_time), createTime)

            rowViews += fragment.addRow(fragment.getString(R.string.type), fragment.getString(if (isSender) R.string.send else R.string.receive))
            rowViews += fragment.addRow(fragment.getString(R.string.sender), "L2: ${record.from}")
            rowViews += fragment.addRow(fragment.getString(R.string.receiver), "L2: ${record.to}")
            rowViews += fragment.addRow(fragment.getString(R.string.amount), "${record.amount.toBigDecimalOrNull()?.toPlainString()} ${token?.symbol ?: ""}" )
            rowViews += fragment.createRowView(fragment.getString(R.string.total_value), "$${(record.value.toDoubleOrNull() ?: 0.0).roundDouble(2)}")
            rowViews += fragment.addRow(
                fragment.getString(R.string.handling_fee),
                "${record.fee.toBigDecimalOrNull()?.let { it.formatDecimal(6) }}${feeToken?.symbol}" + "(\$${record.fee_value})",
                0
            )
            val colorAndStatus = fragment.transViewConverter.convert(record, address ?: "")
            rowViews += fragment.addRow(fragment.getString(R.string.status), colorAndStatus.text(), colorAndStatus.colorRes())

            // Views are attached in the order they were appended, so the order of the appends
            // above is the on-screen order.
            rowViews.forEach { rowView -> fragment.container.addView(rowView) }
            fragment.onRowsAdded()
        }
    }
}
