/*
 * Turns the account's favorite ids and periodically refreshed quote data into a filtered, sorted
 * list for display. The favorite ids feed a merged quotes mediator, which is also fed by the
 * ticker and a refresh source. The mediator's result is joined with the ids to flag favorites,
 * then filtered by the search text and ordered by the sort option. Both mapping stages pass
 * Loading and Failure through unchanged and only reshape Success. Icon resources for each sortable
 * column are derived from the same sort option.
 */
package org.meltanor.walletv3.pages.transactions.quotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.QuotesItem
import app.channel.utils.LiveDataCombineKt
import app.channel.utils.result.Result2 as Result
import app.market.quotes.AccountFavoritesObserver
import app.market.quotes.FavoriteQuotesObserver
import app.market.quotes.FavoritesObserver
import app.market.quotes.QuoteItem
import app.market.quotes.ResultForwarder
import app.market.quotes.SortType
import app.repository.AccountRepository
import app.repository.TokenRepository
import app.ui.liquidity.tickerFlow

class FavoriteQuotesViewModel(
    val accountRepo: AccountRepository,
    val tokenRepo: TokenRepository,
) : ViewModel() {

    // periodic trigger that refreshes the quotes
    private val quoteUpdates: LiveData<Unit> = tickerFlow(10, 10).asLiveData(viewModelScope.coroutineContext)

    /**
     * Gets its value only through the observer attached to the account source, which is handed
     * this mediator as its target.
     */
    val favoriteIds = MediatorLiveData<Result<Set<Long>>>().apply {
        addSource(accountRepo.observeAccount(), AccountFavoritesObserver(this))
    }

    private val refreshTrigger = MutableLiveData<Result<List<QuotesItem>>>()

    private val mergedQuotes: LiveData<Result<List<QuotesItem>>> = MediatorLiveData<Result<List<QuotesItem>>>().apply {
        // Starts as Loading, so downstream stages report Loading until one of the three sources
        // below supplies a result.
        this.value = Result.Loading
        // Both observers receive the mediator and this view model, but in opposite argument order.
        addSource(favoriteIds, FavoriteQuotesObserver(this, this@FavoriteQuotesViewModel))
        addSource(quoteUpdates, FavoritesObserver(this@FavoriteQuotesViewModel, this))
        addSource(refreshTrigger, ResultForwarder(this))
    }

    val searchQuery = MutableLiveData<Result<String>>().apply { value = Result.Success("") }
    val sortOption = MutableLiveData<Result<SortType>>().apply { value = Result.Success(SortType.NONE) }
    /**
     * A single lazily created comparator is reused for every emission, so its sortType is
     * overwritten before each sort.
     */
    val sortComparator = lazy { QuotesComparator() }

    val quoteItems: LiveData<Result<List<QuoteItem>>> =
        LiveDataCombineKt.combine2(mergedQuotes, favoriteIds).map { result ->
            when (result) {
                is Result.Loading -> result
                is Result.Failure -> result
                is Result.Success -> {
                    // combine2 delivers both inputs as a pair: first the quotes, then the favorite
                    // ids.
                    val quotes = result.data.first
                    val favoriteIds = result.data.second
                    // Each quote becomes a QuoteItem whose last field marks membership in the
                    // favorite set; with ids {3, 7}, the quote with id 7 is flagged and id 4 is
                    // not.
                    Result.Success(
                        quotes.map { quote ->
                            QuoteItem(
                                quote.id,
                                quote.id_a,
                                quote.id_b,
                                quote.symbol,
                                quote.rateDouble,
                                quote.value24Double,
                                quote.priceDouble,
                                quote.diffDouble,
                                quote.id in favoriteIds
                            )
                        }
                    )
                }
            }
        }

    val visibleQuotes: LiveData<Result<List<QuoteItem>>> =
        LiveDataCombineKt.combine3(quoteItems, searchQuery, sortOption).map { result ->
            when (result) {
                is Result.Loading -> result
                is Result.Failure -> result
                is Result.Success -> {
                    val items = result.data.first
                    val query = result.data.second
                    val sort = result.data.third
                    Result.Success(
                        (if (query.isBlank()) {
                            items
                        } else {
                            // filter
                            items.filter { it.renderName.contains(query, ignoreCase = true) }
                        }).run {
                            // sort
                            sortComparator.value.sortType = sort
                            // sortedWith returns a new list and is stable. Under NONE the
                            // comparator returns 0 for every pair, so the filtered order is kept
                            // as is.
                            sortedWith(sortComparator.value)
                        }
                    )
                }
            }
        }

    /**
     * The cast assumes sortOption always holds a Success, as it does from its initial value. Only
     * the ID sort types select an active icon; every other type shows the disabled one.
     */
    val idSortIcon = sortOption.map { option ->
        when ((option as Result.Success<SortType>).value) {
            SortType.ID_ASC -> R.drawable.ic_sort_ascend
            SortType.ID_DESC -> R.drawable.ic_sort_descend
            else -> R.drawable.ic_sort_disable
        }
    }

    val priceSortIcon = sortOption.map { option ->
        when ((option as Result.Success<SortType>).value) {
            SortType.PRICE_ASC -> R.drawable.ic_sort_ascend
            SortType.PRICE_DESC -> R.drawable.ic_sort_descend
            else -> R.drawable.ic_sort_disable
        }
    }

    val diffSortIcon = sortOption.map { option ->
        when ((option as Result.Success<SortType>).value) {
            SortType.DIFF_ASC -> R.drawable.ic_sort_ascend
            SortType.DIFF_DESC -> R.drawable.ic_sort_descend
            else -> R.drawable.ic_sort_disable
        }
    }

    // comparators

    class QuotesComparator : Comparator<QuoteItem> {

        var sortType: SortType = SortType.NONE
        /**
         * ID_DESC swaps the operands of the ascending test. The descending price and diff cases
         * invert the sign, so PRICE_DESC comparing 2.0 with 5.0 returns 1, placing 5.0 first. NONE
         * and any other type give 0.
         */
        override fun compare(o1: QuoteItem, o2: QuoteItem): Int {
            return when (sortType) {
                SortType.ID_ASC -> if (o1.id < o2.id) -1 else if (o1.id == o2.id) 0 else 1
                SortType.ID_DESC -> if (o2.id < o1.id) -1 else if (o2.id == o1.id) 0 else 1
                SortType.PRICE_ASC -> if (o1.price < o2.price) -1 else if (o1.price > o2.price) 1 else 0
                SortType.PRICE_DESC -> if (o1.price < o2.price) 1 else if (o1.price > o2.price) -1 else 0
                SortType.DIFF_ASC -> if (o1.diff < o2.diff) -1 else if (o1.diff > o2.diff) 1 else 0
                SortType.DIFF_DESC -> if (o1.diff < o2.diff) 1 else if (o1.diff > o2.diff) -1 else 0
                else -> 0
            }
        }
    }
}
