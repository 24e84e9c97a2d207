/*
 * Adds or removes a quote's key in the current account's favorites, and does nothing when there is
 * no current account.
 */
package app.market.quotes

import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel

class ToggleFavoriteCoroutine(
    private val viewModel: FavoriteQuotesViewModel,
    private val tokenInfo: QuoteItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.accountRepo.getCurrentAccount()?.let { account ->
            if (tokenInfo.favorite) {
                viewModel.accountRepo.removeFavorite(account, tokenInfo.key)
            } else {
                viewModel.accountRepo.addFavorite(account, tokenInfo.key)
            }
        }
    }
}
