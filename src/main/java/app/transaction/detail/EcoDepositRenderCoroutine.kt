/*
 * Builds the detail rows for an eco deposit record, following the same flow as the plain deposit
 * renderer. The differences are the type label and the sender, which here comes from the record's
 * own from field with an L2 prefix. A missing selected account stops the work with a toast.
 * Otherwise the token and address lookups finish before the main-thread block adds the rows,
 * attaches them and shows the content.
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

/**
 * Coroutine to build and insert eco deposit record views
 */
suspend fun CoroutineScope.ecoDepositRenderCoroutine(
    fragment: TransDetailFragment,
    record: TransRecord.EcoDepositRecord,
    views: MutableList<View>
) {
    // When no account is selected, nothing is rendered and the content stays hidden.
    val account = fragment.accountRepository.getSelectedAccount()
    if (account == null) {
        launch(Dispatchers.Main) {
            Toast.makeText(fragment.requireContext(), "err: no selected account.", Toast.LENGTH_SHORT).show()
        }
        return
    }

    // Fetch token info
    val token = fragment.tokenRepo.getToken(account.chainId, record.token.id).dataOrNull()
    // A null address here is passed to the converter as an empty string.
    val userAddress = fragment.accountRepository.getSelectedAccount()?.address

    // Build and add views
    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        // The timestamp is scaled by 1000 before it is formatted.
        views.add(fragment.addRow(fragment.getString(R.string.create_time),
            (record.created_at * 1000L).formatTimestamp("yyyy/MM/dd HH:mm:ss")))
        views.add(fragment.addRow(fragment.getString(R.string.type),
            fragment.getString(R.string.eco_deposit)))
        // Unlike the plain deposit, the sender comes from the record rather than the selected
        // account.
        views.add(fragment.addRow(fragment.getString(R.string.sender),
            "L2: " + record.from))
        views.add(fragment.addRow(fragment.getString(R.string.amount),
            "${record.amount.toBigDecimalOrNull()?.let { it.formatDecimal(6) }} ${token?.symbol ?: ""}"))
        // The total value is the raw amount rounded to 2 places, with 0.0 used when the amount
        // cannot be parsed.
        views.add(fragment.addRow(fragment.getString(R.string.total_value),
            "\$${(record.amount.toDoubleOrNull() ?: 0.0).roundDouble(2)}"))

        val statusInfo = fragment.transViewConverter.convert(record, userAddress ?: "")
        views.add(fragment.addRow(fragment.getString(R.string.status), statusInfo.text, statusInfo.color))

        // Views are attached only after all six rows are in the list, so the container never shows
        // a partial set from this call.
        views.forEach { fragment.container.addView(it) }
        fragment.showContent()
    }
}
