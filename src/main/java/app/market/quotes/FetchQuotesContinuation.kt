/*
 * Fetches one page of quotes inside a coroutine. It reads the selected account from the view
 * model, asks the token repository for that page using the query's sort key, sort order and search
 * text, and posts the result to the given LiveData. On success it updates the view model's
 * pagination and loaded quotes, but posts only the new page.
 */
package app.market.quotes

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.Result2
import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.app.data.QuotesItem
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel

class FetchQuotesContinuation(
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
            // No account yields an empty success rather than a failure, so observers show an empty
            // list.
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
                resultLiveData.value = fetchResult
            }
            is Result2.Loading -> {

                // can not be here
                resultLiveData.value =
                    Result2.Failure(IllegalStateException("loading state is not supported here"))
            }
            is Result2.Success -> {

                viewModel.pagination = fetchResult.data.pagination
                // loadedQuotes keeps growing across pages, while the value posted below is this
                // page alone.
                viewModel.loadedQuotes.addAll(fetchResult.data.data)
                resultLiveData.value =
                    Result2.Success(fetchResult.data.data)
            }
        }
    }
}
