/*
 * Builds the detail rows for a swap record and puts them on screen. The caller runs invoke inside
 * a coroutine, which reads the saved account and looks up three tokens on that account's chain. It
 * then launches on the main thread in the fragment's view lifecycle scope. That block appends rows
 * to the shared rows list, adds every row in the list to the container and dismisses dialogs. With
 * no saved account, only a toast is shown.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTimestamp
import app.ui.liquidity.roundDouble
import androidx.appcompat.app.AlertDialog
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord

internal class RenderSwapCoroutine(
    private val fragment: TransDetailFragment,
    private val record: TransRecord.SwapRecord,
    private val rows: MutableList<View>
) {
    /**
     * Returns as soon as the UI work is launched, not after the rows are added.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val account = fragment.accountRepository.getSavedAccount()
        // Returning here means no rows are added and dismissDialogs is not called.
        if (account == null) {
            scope.launch(Dispatchers.Main) {
                Toast.makeText(fragment.requireContext(), "err: no selected account.", Toast.LENGTH_SHORT).show()
            }
            return
        }
        // A failed token lookup leaves null, so that token's symbol prints as null.
        val tokenA = fragment.tokenRepo.getToken(account.chainId, record.token.id_a).dataOrNull()
        val tokenB = fragment.tokenRepo.getToken(account.chainId, record.token.id_b).dataOrNull()
        val tokenFee = fragment.tokenRepo.getToken(account.chainId, record.fee_token).dataOrNull()
        // A null address becomes an empty string when the status is converted.
        val address = fragment.accountRepository.getSavedAccount()?.address
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // a millisecond value before 1980 is scaled up by another factor of 1000
            rows.add(fragment.createRowView(fragment.getString(R.string.create_time), SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(if (record.created_at * 1000L < 315532800000L) record.created_at * 1000L * 1000L else record.created_at * 1000L))))
            rows.add(fragment.createRowView(fragment.getString(R.string.type), fragment.getString(R.string.swap)))
            rows.add(fragment.createRowView(fragment.getString(R.string.operation), "${record.amount.amount_a.formatDecimal(6)} ${tokenA?.symbol} -> ${record.amount.amount_b.formatDecimal(6)} ${tokenB?.symbol}"))
            // A value that cannot be parsed shows as 0.0.
            rows.add(fragment.createRowView(fragment.getString(R.string.total_value), "$${(record.value.toDoubleOrNull() ?: 0.0).roundDouble(2)}"))
            // The fee is estimated as 0.25% of amount_a, so an amount_a of "100" gives 0.2500.
            // Text that cannot be parsed leaves the fee null.
            val feeVal = record.amount.amount_a.toBigDecimalOrNull()?.multiply(BigDecimal.valueOf(0.0025))
            val fee = "${feeVal?.let { it.formatDecimal(6) }} ${tokenA?.symbol}"
            rows.add(fragment.createRowView(fragment.getString(R.string.liquidity_provider_fees), fee, 0) {
                val title = fragment.getString(R.string.liquidity_provider_fees)
                val content = fragment.getString(R.string.desc_swap_liquidity_provider_fees)
                val confirmDesc = fragment.getString(R.string.i_know)
                AlertDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(content)
                    .setPositiveButton(confirmDesc, null).setCancelable(false).show()
            })
            rows.add(fragment.createRowView(fragment.getString(R.string.handling_fee), "${record.fee} ${tokenFee?.symbol ?: ""}($${record.fee_value})", 0))
            val status = fragment.transViewConverter.convert(record, address ?: "")
            rows.add(fragment.createRowView(fragment.getString(R.string.status), status.text(), status.colorRes()))
            // Rows already in the list when this class was built are added too, in list order.
            rows.forEach { fragment.container.addView(it) }
            fragment.dismissDialogs()
        }
    }
}
