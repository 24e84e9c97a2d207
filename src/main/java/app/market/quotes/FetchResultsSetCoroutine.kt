package app.market.quotes

import androidx.lifecycle.MediatorLiveData
import org.meltanor.walletv3.app.data.QuotesItem
import org.meltanor.walletv3.model.result.Result
import timber.log.Timber

private suspend fun FavoriteQuotesViewModel.fetchResultsSet(searchResults: MediatorLiveData<Result<List<QuotesItem>>>, tokenIds: Set<Long>) {
    accountRepo.getSelectedAccount()?.also { account ->
        val newSearchResults = tokenRepo.getQuotes(account.chainId, tokenIds.toList())
        // Failures are dropped here, so observers keep the last successful list instead of seeing
        // an error.
        if (newSearchResults is Result.Success) {
            searchResults.value = newSearchResults
        }
    } ?: let {
        Timber.e(IllegalStateException("err: not account selected"))
        searchResults.value = Result.Success(emptyList())
    }
}
