/*
 * Shows the current wallet account's add- and remove-liquidity records page by page, each as a row
 * with two token icons, a localized summary and a status color. fetchPage reads the account and
 * returns a deferred request filtered to the two liquidity record types. convertItems reads the
 * account again, gathers every token id on the page, resolves them in one batch lookup, then
 * builds each row from the converter's item and that id-to-token map. With no current account,
 * both methods fall back to an empty address and the mainnet chain id, so their requests agree.
 */
package org.meltanor.walletv3.pages.transactions.records

import android.content.Context
import app.ui.loadlist.BaseLoadListViewModel
import app.chain.Chain
import app.callback.TransRecordApi
import app.repository.AccountRepository
import app.repository.TokenRepository
import app.transaction.detail.RecordWithIcon
import app.ui.liquidity.dataOrNull
import app.ui.liquidity.formatDecimal
import app.transaction.view.AddRemoveLiquidityItem
import app.transaction.view.TransViewConverter
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData

class LiquidityRecordListViewModel(
    private val context: Context,
    val service: TransRecordApi,
    val accountRepo: AccountRepository,
    val tokenRepo: TokenRepository,
    val transViewConverter: TransViewConverter
) : BaseLoadListViewModel<TransRecord, RecordWithIcon>() {
    override suspend fun fetchPage(start: Int, size: Int): suspend () -> MeltaNorResponse<PagingData<TransRecord>> {
        val account = accountRepo.getCurrentAccount()
        val user = account?.address ?: ""
        // The account values are read now and captured; the network call itself runs only when the
        // returned lambda is invoked.
        return { service.getTransRecords(
            account?.chain?.apiVersion ?: "v3",
            account?.chainId ?: Chain.MAINNET.chainId,
            "AddLiquidity|RemoveLiquidity",
            user,
            start,
            size
        ) }
    }

    override suspend fun convertItems(items: List<TransRecord>): List<RecordWithIcon> {
        val account = accountRepo.getCurrentAccount()
        val user = account?.address ?: ""
        // Token ids must be resolved on the same chain the records were fetched from; the fallback
        // matches fetchPage.
        val chainId = account?.chainId ?: Chain.MAINNET.chainId
        // A set, so a token that appears in several records on the page is requested only once.
        val ids = mutableSetOf<Long>()
        items.forEach {
            if (it is TransRecord.AddLiquidityRecord) {
                ids.add(it.token.id_a)
                ids.add(it.token.id_b)
            }
            if (it is TransRecord.RemoveLiquidityRecord) {
                ids.add(it.token.id_a)
                ids.add(it.token.id_b)
            }
        }
        // If the lookup yields no data, the map is empty and every symbol and icon lookup below
        // misses; rows are still built, with empty icon strings.
        val idTokenMap: Map<Long, Token> =
            tokenRepo.getStaticTokens(chainId, ids.toList()).dataOrNull()?.associateBy { it.id } ?: emptyMap()

        return items
            .filter { it is TransRecord.AddLiquidityRecord || it is TransRecord.RemoveLiquidityRecord }
            .map {
                // Requires the converter to return an AddRemoveLiquidityItem for liquidity
                // records; any other type makes this cast throw and aborts the whole page.
                val ret = transViewConverter.convert(it, user) as AddRemoveLiquidityItem
                when (it) {
                    is TransRecord.AddLiquidityRecord -> {
                        val tokenA = idTokenMap[it.token.id_a]
                        val tokenB = idTokenMap[it.token.id_b]
                        // Each amount is parsed, formatted with a scale of 4 and joined to its
                        // token symbol with no space, so amount_a "1.5" with symbol ETH becomes
                        // "1.5ETH" before it fills the pattern.
                        val content = String.format(
                            getString(R.string.pattern_add_token_a_and_b), it.amount.amount_a.toBigDecimalOrNull()
                                ?.formatDecimalDefaults(4) + tokenA?.symbol,
                            it.amount.amount_b.toBigDecimalOrNull()
                                ?.formatDecimalDefaults(4) + tokenB?.symbol
                        )
                        // Failed records use the dark red text color and successful ones use
                        // black; icons come from the resolved tokens, or empty strings when a
                        // token is unknown.
                        RecordWithIcon(
                            ret,
                            tokenA?.icon.orEmpty(),
                            tokenB?.icon.orEmpty(),
                            content,
                            if (it.success) R.color.text_v2_black else R.color.text_dark_red
                        )
                    }
                    is TransRecord.RemoveLiquidityRecord -> {
                        val tokenA = idTokenMap[it.token.id_a]
                        val tokenB = idTokenMap[it.token.id_b]
                        val content = String.format(
                            getString(R.string.pattern_remove_token_a_and_b),
                            it.amount.amount_a.toBigDecimalOrNull()
                                ?.formatDecimalDefaults(4) + tokenA?.symbol,
                            it.amount.amount_b.toBigDecimalOrNull()
                                ?.formatDecimalDefaults(4) + tokenB?.symbol
                        )
                        RecordWithIcon(
                            ret,
                            tokenA?.icon.orEmpty(),
                            tokenB?.icon.orEmpty(),
                            content,
                            if (it.success) R.color.text_v2_black else R.color.text_dark_red
                        )
                    }
                    else -> {
                        RecordWithIcon(
                            ret,
                            "",
                            "",
                            getString(R.string.text_none),
                            if (it.success) R.color.text_v2_black else R.color.text_dark_red
                        )
                    }
                }
            }
    }

    /**
     * Hands the injected context to the base class.
     */
    override fun getContext(): Context {
        return context
    }

    /**
     * Resolves string resources against the injected context.
     */
    fun getString(resId: Int): String = context.getString(resId)
}

/**
 * Fixes the receiver as BigDecimal so call sites can pass the scale to formatDecimal directly.
 */
private fun java.math.BigDecimal.formatDecimalDefaults(scale: Int) = formatDecimal(scale)
