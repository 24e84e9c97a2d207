/*
 * Builds the detail rows for a fast-withdraw record and attaches them to the fragment's container.
 * Work runs in two stages: the suspending part reads the current account and looks up the amount
 * and fee tokens. A main-thread coroutine in the view's lifecycle scope then creates each row,
 * appends it to v, adds v to the container and dismisses dialogs. With no account it only shows a
 * toast and returns, so no rows are added and no dialogs are dismissed.
 */
package app.transaction.detail

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimal
import app.ui.liquidity.formatTimestamp
import app.ui.liquidity.roundDouble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

class FastWithdrawRenderTask(
    private val frag: TransDetailFragment,
    private val r: TransRecord.FastWithdrawRecord,
    private val v: MutableList<View>
) {

    /**
     * uiScope is used only to show the no-account toast.
     */
    suspend fun render(uiScope: CoroutineScope) {
        val acc = frag.accountRepo.getCurrentAccount()
        if (acc == null) {
            uiScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    frag.requireContext(),
                    "err: no selected account.",
                    Toast.LENGTH_SHORT
                ).show()
            }

            return
        }

        val tokenRepo = frag.tokenRepo
        // dataOrNull turns a failed lookup into null, and the rows then show an empty symbol.
        val token = (
            tokenRepo.getToken(
                acc.chainId, r.token.id
            )
        ).dataOrNull()
        val feeToken = (
            tokenRepo.getToken(
                acc.chainId, r.fee_token
            )
        ).dataOrNull()
        // Reads the current account again instead of reusing acc. A null address makes the status
        // converter receive an empty string.
        val addr = frag.accountRepo.getCurrentAccount()?.address
        frag.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Values that still fall before 1980 in milliseconds are scaled up once more
            val ts = if (r.created_at * 1000 < 315532800000) {
                // For example, created_at 1000 gives 1,000,000 ms, which is under the threshold,
                // so ts becomes 1,000,000,000. created_at 1,600,000,000 gives 1.6e12 and is used
                // after one multiplication.
                r.created_at * 1000 * 1000
            } else {
                r.created_at * 1000
            }

            v.add(
                frag.addRow(
                    frag.getString(R.string.create_time),
                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(ts))
                )
            )
            v.add(
                frag.addRow(
                    frag.getString(R.string.type),
                    frag.getString(R.string.fast_withdraw)
                )
            )
            v.add(
                frag.addRow(
                    frag.getString(R.string.receiver), "L2: " + r.to
                )
            )
            v.add(
                frag.addRow(
                    frag.getString(R.string.actual_receiving_amount),
                    r.amount.toString() + " " + (token?.symbol ?: "")
                )
            )
            // r.value passes through formatDecimal(4), is wrapped in a BigDecimal and then goes
            // through formatDecimal(2) before the dollar sign is prefixed.
            v.add(
                frag.addRow(
                    frag.getString(R.string.total_value),
                    "$" + BigDecimal(r.value.formatDecimal(4))
                        .formatDecimal(2)
                )
            )
            // toPlainString avoids exponent notation, so 1E-8 shows as 0.00000001. A non-numeric
            // fee makes the nullable result concatenate as the text "null", and the symbol follows
            // the number with no space.
            v.add(
                frag.addRow(
                    frag.getString(R.string.handling_fee),
                    r.fee.toBigDecimalOrNull()?.toPlainString() +
                            (feeToken?.symbol ?: "") +
                            " ($" + r.fee_value + ")",
                    0
                )
            )

            val status = frag.transViewConverter.create(r, addr ?: "")
            v.add(
                frag.addRow(
                    frag.getString(R.string.status),
                    status.text,
                    status.color
                )
            )

            // Every view in v is added to the container in list order, after all rows are built.
            v.forEach { frag.container.addView(it) }

            // Runs only on the path where an account was found.
            frag.dismissDialogs()
        }
    }
}
