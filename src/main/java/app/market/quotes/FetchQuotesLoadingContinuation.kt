/*
 * Fetches one page of quotes like the plain fetch continuation, but also clears the view model's
 * isLoading flag once a result arrives, and on success posts the whole accumulated list. Before
 * posting, the page's pagination replaces the view model's value and the page is appended to
 * loadedQuotes.
 */
package app.market.quotes

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.Result2
import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.app.data.QuotesItem
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel

class FetchQuotesLoadingContinuation(
    private val viewModel: MarketQuotesViewModel,
    private val resultLiveData: MutableLiveData<Result2<List<QuotesItem>>>,
    private val request: QuotesQuery,
    private val page: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.accountRepository.getSelectedAccount()
        if (account == null) {
            Logger.fail(IllegalStateException("err: not account selected"))
            resultLiveData.value = Result2.Success(listOf())
            return
        }
        when (val fetchResult =
            viewModel.tokenRepository.getPagedQuotes(
                account.chainId,
                request.sortKey,
                request.sortOrder,
                request.search,
                page,
                pageSize
            )) {
            is Result2.Failure -> {
                // Every result branch resets isLoading; here it happens before the failure is
                // posted.
                viewModel.isLoading = false
                resultLiveData.value = fetchResult

            }
            is Result2.Loading -> {

                // can not be here
                viewModel.isLoading = false
                resultLiveData.value =
                    Result2.Failure(IllegalStateException("loading state is not supported here"))
            }
            is Result2.Success -> {

                viewModel.pagination = fetchResult.data.pagination
                viewModel.loadedQuotes.addAll(fetchResult.data.data)
                // Posting loadedQuotes rather than the page means observers get every page loaded
                // so far: after two full pages of 20 the list holds 40 items.
                resultLiveData.value =
                    Result2.Success(viewModel.loadedQuotes)
                viewModel.isLoading = false
            }
        }
    }
}
