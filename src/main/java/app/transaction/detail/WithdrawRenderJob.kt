/*
 * Builds the detail rows for a withdraw record. The caller's coroutine reads the current account
 * and looks up the withdrawn token and the fee token. A main-thread coroutine in the fragment's
 * view lifecycle scope then formats each field into rowViews and attaches them to the container.
 * Without a current account, only a toast is shown and nothing is added.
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

// Loads the account and tokens of a withdraw record, then adds its detail rows on the main thread.
internal class WithdrawRenderJob(
    private val fragment: TransDetailFragment,
    private val record: TransRecord.WithdrawRecord,
    private val rowViews: MutableList<View>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val account = fragment.accountRepository.getCurrentAccount()
        if (account == null) {
            scope.launch(Dispatchers.Main) {
                Toast.makeText(fragment.requireContext(), "err: no selected account.", Toast.LENGTH_SHORT).show()
            }
            return
        }
        val token = fragment.tokenRepo.getToken(account.chainId, record.token.id).dataOrNull()
        val feeToken = fragment.tokenRepo.getToken(account.chainId, record.fee_token).dataOrNull()

        // The address is read again after the lookups. A null address is passed to the status
        // converter as an empty string.
        val address = fragment.accountRepository.getCurrentAccount()?.address

        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val createdMillis = record.created_at.toLong() * 1000L
            // Times that still fall before 1980 are scaled up once more
            val createTime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .format(Date(if (createdMillis < 315532800000L) createdMillis * 1000L else createdMillis))
            rowViews += fragment.addRow(fragment.getString(R.string.create_time), createTime)
            rowViews += fragment.addRow(fragment.getString(R.string.type), fragment.getString(R.string.withdraw))
            // Only the L1 receiver is shown; there is no sender row and no send/receive check.
            rowViews += fragment.addRow(fragment.getString(R.string.receiver), "L1: ${record.to}")
            rowViews += fragment.addRow(fragment.getString(R.string.actual_receiving_amount), "${record.amount} ${token?.symbol ?: ""}" )
            // value is formatted to 4 places, parsed back into a BigDecimal and formatted again to
            // 2 places, so the shown figure passes through two formatDecimal steps.
            rowViews += fragment.createRowView(fragment.getString(R.string.total_value), "$${record.value.formatDecimal(4).toBigDecimal().formatDecimal(2)}")

            rowViews += fragment.addRow(
                fragment.getString(R.string.handling_fee),
                "${record.fee.toBigDecimalOrNull()?.toPlainString()}${feeToken?.symbol ?: ""}" + " (\$${record.fee_value})",
                0
            )
            val colorAndStatus = fragment.transViewConverter.convert(record, address ?: "")
            rowViews += fragment.addRow(fragment.getString(R.string.status), colorAndStatus.text(), colorAndStatus.colorRes())

            // Rows are attached only after every row is built, in append order. onRowsAdded then
            // lets the fragment react to the finished list.
            rowViews.forEach { rowView -> fragment.container.addView(rowView) }
            fragment.onRowsAdded()
        }
    }
}
