/*
 * Holds a paged list as LiveData and loads it from the network on the IO dispatcher. reload()
 * fetches the first page and replaces the items. loadMore() copies the current items and hands
 * them to the top-level loadMore coroutine, which appends the next page. Both check the loading
 * flag, and loadMore does nothing until a reload has stored lastPage. Subclasses supply the
 * request through fetchPage and map raw items with convertItems.
 */
package app.ui.loadlist

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import app.network.RequestHelper
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData
import app.log.Logger

abstract class BaseLoadListViewModel<ITEM, VIEW_ITEM> : ViewModel() {
    private val pageSize = 30

    internal var lastPage: Pagination? = null

    internal val itemsMutable = MutableLiveData<List<VIEW_ITEM>>().apply { value = emptyList() }
    val items: LiveData<List<VIEW_ITEM>> = itemsMutable

    private val refreshingMutable = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> = refreshingMutable

    internal val lastPageMutable = MutableLiveData<Boolean>()
    val isLastPage: LiveData<Boolean> = lastPageMutable

    private val footerMutable = MutableLiveData<Boolean>()
    val footer: LiveData<Boolean> = footerMutable

    internal var loaded = false
    internal var loading = false
    internal val loadingMoreMutable = MutableLiveData<Boolean>()
    val loadingMore: LiveData<Boolean> = loadingMoreMutable

    abstract fun getContext(): Context

    fun reload() {
        if (loading) {
            return
        }
        if (!loaded) {
            // only show when init
            refreshingMutable.value = true
        }

        // This is set before launching, on the calling thread, so a second call made during the
        // request returns at the first check.
        loading = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = RequestHelper.fetchData(fetchPage(0))
            if (response == null) {
                Logger.error(null, "fetch list error")
                toast(R.string.network_error)
                // On failure the items stay as they were, and loading is cleared so a later reload
                // or loadMore can run.
                loading = false
                refreshingMutable.postValue(false)
                footerMutable.postValue(false)
                return@launch
            }

            val convertItems = convertItems(response.data)
            itemsMutable.postValue(postProcess(convertItems, response.pagination))
            lastPage = response.pagination
            // This compares total with this page's size: with a total of 25 and 25 items returned,
            // the list is marked as its last page.
            lastPageMutable.postValue(response.pagination.total <= response.data.size)
            refreshingMutable.postValue(false)
            loaded = true
            footerMutable.postValue(false)
            loading = false
        }
    }

    fun loadMore() {
        if (loading) {
            return
        }
        val pagination = lastPage ?: return

        loading = true
        // This copy of the current items is taken before the request starts; the coroutine appends
        // the next page to it and posts the result.
        val list = itemsMutable.value.orEmpty().toMutableList()
        viewModelScope.launch(Dispatchers.IO) {
            loadMore(this@BaseLoadListViewModel, pagination, list)
        }
    }

    fun toast(message: Int) {
        // This switches to Main because toast is called from IO coroutines and a Toast is shown
        // from the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            Toast.makeText(getContext(), getContext().getString(message), Toast.LENGTH_SHORT).show()
        }
    }

    abstract suspend fun fetchPage(
        start: Int,
        size: Int = pageSize
    ): suspend () -> MeltaNorResponse<PagingData<ITEM>>

    abstract suspend fun convertItems(items: List<ITEM>): List<VIEW_ITEM>

    open suspend fun postProcess(
        items: List<VIEW_ITEM>,
        pagination: Pagination
    ): List<VIEW_ITEM> = items
}
