/*
 * Works like FetchResultsCoroutine, except that only a successful fetch replaces searchResults and
 * a failed fetch keeps the list shown before.
 */
package app.market.quotes

import androidx.lifecycle.MediatorLiveData
import org.meltanor.walletv3.app.data.QuotesItem
import app.channel.utils.result.Result2 as Result
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel
import timber.log.Timber

class FetchResultsSetCoroutine(
    private val viewModel: FavoriteQuotesViewModel,
    private val searchResults: MediatorLiveData<Result<List<QuotesItem>>>,
    private val tokenIds: Set<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            accountRepo.getSelectedAccount()?.also { account ->
                val newSearchResults = tokenRepo.getQuotesByIds(account.chainId, tokenIds.toList())
                // Any non-Success result leaves searchResults untouched: if three quotes were
                // shown and the fetch fails, those three stay.
                if (newSearchResults is Result.Success) {
                    searchResults.value = newSearchResults
                }
            } ?: let {
                // Unlike a failed fetch, having no selected account clears the list to an empty
                // success.
                Timber.e(IllegalStateException("err: not account selected"))
                searchResults.value = Result.Success(emptyList())
            }
        }
    }
}
