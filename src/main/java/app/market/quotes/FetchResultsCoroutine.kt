/*
 * Loads quotes for a fixed set of token ids on the selected account's chain and posts the outcome
 * into searchResults, whether it is a success or a failure. With no selected account, it logs an
 * error and posts an empty success.
 */
package app.market.quotes

import androidx.lifecycle.MediatorLiveData
import org.meltanor.walletv3.app.data.QuotesItem
import app.channel.utils.result.Result2 as Result
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel
import timber.log.Timber

class FetchResultsCoroutine(
    private val viewModel: FavoriteQuotesViewModel,
    private val searchResults: MediatorLiveData<Result<List<QuotesItem>>>,
    private val tokenIds: Collection<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // MediatorLiveData only accepts a value set on the main thread, so this must run on a
            // main dispatcher.
            searchResults.value = accountRepo.getSelectedAccount()?.let { account ->
                tokenRepo.getQuotesByIds(account.chainId, tokenIds.toList())
            } ?: let {
                Timber.e(IllegalStateException("err: not account selected"))
                Result.Success(emptyList())
            }
        }
    }
}
