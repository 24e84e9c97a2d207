/*
 * Loads a list of ITEM page by page through the subclass's fetchPage and publishes it as items and
 * hasMore. loadItems is the single path: it derives an offset from the given Pagination in
 * fetchItems, then either replaces the list (null pagination) or appends the new page to the items
 * already held, and stores the returned pagination for the next call. refresh passes null to start
 * over, and the loading flag makes a call that overlaps a running one return at once. An
 * AccountObserver is handed to accountLiveData.g in init and to accountLiveData.k in b().
 */
package app.ui.loadlist

import androidx.lifecycle.LiveData
import app.wallet.core.common.util.state.toFailure
import app.wallet.core.common.util.state.unwrap
import app.wallet.core.model.result.Result
import app.wallet.core.model.result.UiState
import app.wallet.core.network.ServerException
import app.repository.AccountRepository
import kotlinx.coroutines.launch
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData
import app.livedata.f0
import app.livedata.g0
import app.livedata.q0

abstract class AccountLoadListViewModel<DATA, ITEM>(
    accountRepo: AccountRepository
) : q0() {

    protected val accountLiveData = accountRepo.currentAccount()

    @Volatile
    private var loading = false
    @Volatile
    var pagination: Pagination? = null

    private val accountObserver: g0<Account> = AccountObserver(this)

    init {
        accountLiveData.g(accountObserver)
    }

    override fun b() {
        accountLiveData.k(accountObserver)
    }

    protected val loadingState = f0<Boolean>()
    protected val itemsState = f0<UiState<List<ITEM>>>()
    val items: LiveData<UiState<List<ITEM>>> = itemsState

    protected val hasMoreState = f0<Boolean>()
    val hasMore: LiveData<Boolean> = hasMoreState

    /**
     * Sent to fetchPage as the limit of every request.
     */
    protected val pageSize = 30

    protected abstract suspend fun fetchPage(
        offset: Int,
        limit: Int
    ): MeltaNorResponse<PagingData<ITEM>>

    /**
     * Pass null to load the first page and replace the list, or the last pagination to fetch the
     * next page and append it.
     */
    suspend fun loadItems(pagination: Pagination?) {
        if (loading) {
            return
        }
        loading = true
        // Taken before itemsState changes below, so the append uses the items held before this
        // call.
        val lastItems = itemsState.d()?.unwrap()
        val isFirst = itemsState.d() == null
        // The list is replaced by Loading only on the first load or after a failure or loading
        // state; a list already shown stays visible during the fetch, and loadingState turns true
        // only on the first load.
        if (isFirst || itemsState.d() is UiState.Failure || itemsState.d() is UiState.Loading) {
            if (isFirst) {
                loadingState.l(true)
            }
            itemsState.l(UiState.Loading)
        }
        when (val result = fetchItems(pagination)) {
            is Result.Success -> {
                val pageData = result.data
                loadingState.l(false)
                val actualPagination = pageData.pagination
                var actualData = pageData.data
                this.pagination = actualPagination
                // A non-null pagination means a next page: append it to the items already shown
                if (pagination != null) {
                    val adjustedData = lastItems.orEmpty().toMutableList()
                    adjustedData.addAll(actualData)
                    actualData = adjustedData
                }
                itemsState.l(UiState.Success(actualData))
                // Example: total 45, first page of 30 gives true; the next 15 are appended to make
                // 45, and 45 > 45 gives false.
                hasMoreState.l(actualPagination.total > actualData.size)
            }
            is Result.Error -> {
                loadingState.l(false)
                // With pagination cleared, a later load-more call passes null, so it starts again
                // at offset 0 and replaces the list.
                this.pagination = null
                itemsState.l(result.toFailure())
                hasMoreState.l(false)
            }
        }
        loading = false
    }

    private suspend fun fetchItems(
        pagination: Pagination?
    ): Result<PagingData<ITEM>> {
        return try {
            // Next offset is the previous start plus its limit: start 30 and limit 30 give 60;
            // null gives 0.
            val offset = pagination?.let { it.start + it.limit } ?: 0
            val response = fetchPage(offset, pageSize)
            val result = response.data
            // Success needs both the success flag and non-null data; anything else is thrown as
            // ServerException and caught below, so it also ends as Result.Error.
            if (response.success && result != null) {
                Result.Success(result)
            } else {
                throw ServerException(response.error)
            }
        } catch (err: Throwable) {
            err.printStackTrace()
            Result.Error(err)
        }
    }

    fun refresh() {
        // Runs loadItems(null) in a coroutine, reloading from the first page.
        q.k.b.f.C(this).launch {
            loadItems(null)
        }
    }
}
