/*
 * Shows the current account's swap records page by page, each as a DepositWithdrawItem row.
 * fetchPage defers a request filtered to "Swap", using the same empty-address and mainnet
 * fallbacks as the liquidity list. convertItems keeps only SwapRecord entries and builds each row
 * from several parts: the "A to B" text, a time stamp, the status and status icon from the
 * converter, and the received token B amount.
 */
package org.meltanor.walletv3.pages.transactions.records

import android.content.Context
import app.ui.loadlist.BaseLoadListViewModel
import app.chain.Chain
import app.callback.TransRecordApi
import app.repository.AccountRepository
import app.ui.liquidity.roundToString
import app.transaction.view.DepositWithdrawItem
import app.transaction.view.TransViewConverter
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData
import java.text.SimpleDateFormat
import java.util.Date

class SwapRecordListViewModel(
    private val context: Context,
    val service: TransRecordApi,
    val accountRepo: AccountRepository,
    val transViewConverter: TransViewConverter
) : BaseLoadListViewModel<TransRecord, DepositWithdrawItem>() {
    override suspend fun fetchPage(start: Int, size: Int): suspend () -> MeltaNorResponse<PagingData<TransRecord>> {
        val account = accountRepo.getCurrentAccount()
        val user = account?.address ?: ""
        return { service.getTransRecords(
            account?.chain?.apiVersion ?: "v3",
            account?.chainId ?: Chain.MAINNET.chainId,
            "Swap",
            user,
            start,
            size
        ) }
    }

    override suspend fun convertItems(items: List<TransRecord>): List<DepositWithdrawItem> {
        val account = accountRepo.getCurrentAccount()
        // filterIsInstance drops other record types, so the row list can be shorter than the
        // fetched page.
        return items.filterIsInstance<TransRecord.SwapRecord>()
            .map {
                val user = account?.address ?: ""
                val ret = transViewConverter.convert(it, user)

                // created_at is scaled by 1000; a result under the cutoff is scaled by another
                // 1000, so created_at 1 gives 1000, which is below the cutoff, and becomes
                // 1000000.
                var createTime = it.created_at * 1000
                if (createTime < 315532800000) {
                    // before 1980-01-01 00:00 UTC
                    createTime = it.created_at * 1000 * 1000
                }
                // Formats in the device's default locale and time zone and shows no year; a new
                // formatter is created for each record.
                val timeText = SimpleDateFormat("MM/dd HH:mm:ss").format(Date(createTime))
                val content =
                    it.token.symbol_a + " " + context.resources.getString(R.string.swap_to) + " " + it.token.symbol_b
                // The amount shown is the received side, amount_b, rounded to 6 places, followed
                // by symbol_b.
                val amount = it.amount.amount_b.roundToString(6) + " " + it.token.symbol_b
                DepositWithdrawItem(
                    it,
                    content,
                    timeText,
                    ret.getStatus(),
                    ret.getStatusIconRes(),
                    amount
                )
            }
    }

    override fun getContext(): Context {
        return context
    }
}
