/*
 * Flips a quote's favorite mark for the selected account, removing it when quoteItem is marked
 * favorite and adding it otherwise; with no account selected it does nothing.
 */
package app.market.quotes

import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel

class ToggleFavoriteContinuation(
    private val viewModel: MarketQuotesViewModel,
    private val quoteItem: QuoteItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.accountRepository.getSelectedAccount() ?: return
        if (quoteItem.favorite) {
            viewModel.accountRepository.removeFavorite(account, quoteItem.id)
        } else {
            viewModel.accountRepository.addFavorite(account, quoteItem.id)
        }
    }
}
