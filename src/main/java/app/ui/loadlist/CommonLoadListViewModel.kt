/*
 * Base ViewModel for a paged list. A subclass implements fetchPage. refresh loads from offset 0
 * and replaces the list, while loadMore continues from the last stored pagination and appends.
 * Results go out through `items` (Loading, Success or Failure), `refreshing` and `hasMore`. Every
 * account emission triggers a refresh, and the `loading` flag drops any call made while a load is
 * running.
 */
package app.ui.loadlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ServerException
import app.repository.AccountRepository
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import kotlinx.coroutines.launch
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData

abstract class CommonLoadListViewModel<DATA, ITEM>(
    accountRepo: AccountRepository
) : ViewModel() {

    /**
     * Pagination of the last successful page. It is null before any load and after a failure, so
     * loadMore then acts like refresh.
     */
    @Volatile
    private var pagination: Pagination? = null

    @Volatile
    private var loading = false

    val accountLiveData = accountRepo.observeAccount()

    private val accountObserver = Observer<Account> {
        refresh()
    }

    private val mutableRefreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = mutableRefreshing

    private val mutableItems = MutableLiveData<Result2<List<ITEM>>>()
    val items: LiveData<Result2<List<ITEM>>> = mutableItems

    private val mutableHasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = mutableHasMore

    val pageSize = 30

    init {
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it. It comes after the LiveData above: an account already set is delivered at
        // once and starts a load that uses them.
        accountLiveData.observeForever(accountObserver)
    }

    abstract suspend fun fetchPage(
        offset: Int,
        limit: Int
    ): MeltaNorResponse<PagingData<ITEM>>

    suspend fun fetchItems(pagination: Pagination?): Result<PagingData<ITEM>> {
        return try {
            // The next offset comes from the server's start plus limit. For example, start 30 and
            // limit 30 gives 60.
            val offset = if (pagination == null) 0 else pagination.start + pagination.limit
            val response = fetchPage(offset, pageSize)
            val data = response.data
            // An unsuccessful response or missing data becomes a ServerException, and every
            // throwable is returned as a Failure instead of being thrown.
            if (!response.success || data == null) {
                throw ServerException(response.error)
            }
            Result.ResultSuccess(data)
        } catch (t: Throwable) {
            Result.Failure(t)
        }
    }

    private suspend fun loadItems(pagination: Pagination?) {

        // A call made while a load runs is dropped, not queued.
        if (loading) return
        loading = true

        // The old list is taken before `items` may be overwritten with Loading, so loadMore can
        // append to it.
        val oldItems: List<ITEM>? = (items.value as? Result2.Success)?.data

        // The refreshing indicator turns on only for the very first load.
        if (items.value == null) {
            mutableRefreshing.value = true
        }

        // An existing Success list stays visible during refresh or loadMore. Loading replaces only
        // an empty, failed or loading state.
        if (items.value == null ||
            items.value is Result2.Failure ||
            items.value is Result2.Loading
        ) {
            mutableItems.value = Result2.Loading
        }

        val result = fetchItems(pagination)
        if (result is Result.ResultSuccess) {

            mutableRefreshing.value = false

            val pagingData = result.data
            val newPagination = pagingData.pagination
            var newItems: List<ITEM> = pagingData.data

            this.pagination = newPagination

            // when loading more, append the new page to the items already loaded
            if (pagination != null) {
                val list = oldItems?.toMutableList() ?: mutableListOf()
                list.addAll(newItems)
                newItems = list
            }

            mutableItems.value = Result2.Success(newItems)
            // For example, total 75 with 60 items loaded means more pages remain; at 75 items
            // hasMore becomes false.
            mutableHasMore.value = newPagination.total > newItems.size

        } else if (result is Result.Failure) {

            mutableRefreshing.value = false
            // Clearing the pagination makes the next loadMore restart from offset 0.
            this.pagination = null
            mutableItems.value = Result2.Failure(result.throwable)
            mutableHasMore.value = false

        }

        loading = false

    }

    fun refresh() {
        viewModelScope.launch {
            loadItems(null)
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            loadItems(pagination)
        }
    }

    override fun onCleared() {
        // Removes the observer that observeForever registered in init.
        accountLiveData.removeObserver(accountObserver)
    }

}
