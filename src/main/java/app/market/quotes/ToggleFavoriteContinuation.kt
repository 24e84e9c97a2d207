package app.market.quotes

import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel

/**
 * Flips the favorite state of one quote for the selected account; does nothing when no account is
 * selected.
 */
suspend fun toggleFavorite(
    viewModel: MarketQuotesViewModel,
    quoteItem: QuoteItem
) {
    val account = viewModel.accountRepository.getSelectedAccount() ?: return
    // The stored flag decides the direction, so a stale item repeats the previous action.
    if (quoteItem.isFavorite) {
        viewModel.accountRepository.removeFavorite(account, quoteItem.id)
    } else {
        viewModel.accountRepository.addFavorite(account, quoteItem.id)
    }
}
