package app.market.quotes

import androidx.lifecycle.MediatorLiveData
import org.meltanor.walletv3.app.data.QuotesItem
import org.meltanor.walletv3.model.result.Result
import timber.log.Timber

private suspend fun FavoriteQuotesViewModel.fetchResults(searchResults: MediatorLiveData<Result<List<QuotesItem>>>, tokenIds: Collection<Long>) {
    // The result is always replaced: a failure from getQuotes is stored as is.
    searchResults.value = accountRepo.getSelectedAccount()?.let { account ->
        tokenRepo.getQuotes(account.chainId, tokenIds.toList())
    } ?: let {
        Timber.e(IllegalStateException("err: not account selected"))
        Result.Success(emptyList())
    }
}
