package app.market.quotes

private suspend fun FavoriteQuotesViewModel.toggleFavorite(tokenInfo: QuoteItem) {
    // With no selected account nothing happens and no error is logged.
    accountRepo.getSelectedAccount()?.let { account ->
        if (tokenInfo.favorite) {
            accountRepo.removeFavorite(account, tokenInfo.id)
        } else {
            accountRepo.addFavorite(account, tokenInfo.id)
        }
    }
}
