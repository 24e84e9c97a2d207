/*
 * Loads the page after lastPage for BaseLoadListViewModel, appends it to a snapshot of the current
 * items and posts the result, clearing loading when done.
 */
package app.ui.loadlist

import org.meltanor.walletv3.R
import app.network.RequestHelper
import org.meltanor.walletv3.network.data.Pagination
import app.log.Logger

internal suspend fun <ITEM, VIEW_ITEM> loadMore(
    viewModel: BaseLoadListViewModel<ITEM, VIEW_ITEM>,
    pagination: Pagination,
    items: MutableList<VIEW_ITEM>
) {
    viewModel.loadingMoreMutable.postValue(true)
    // The next offset comes from the last page: start 0 with limit 30 gives 30.
    val start = pagination.start + pagination.limit
    val response = RequestHelper.fetchData(viewModel.fetchPage(start))
    if (response == null) {
        Logger.error(null, "load more error")
        viewModel.toast(R.string.network_error)
        viewModel.loading = false
        viewModel.loadingMoreMutable.postValue(false)
        return
    }
    val convertItems = viewModel.convertItems(response.data)
    items.addAll(convertItems)

    val newItems = viewModel.postProcess(items, response.pagination)
    viewModel.itemsMutable.postValue(newItems)
    viewModel.lastPage = response.pagination
    // Unlike reload, this compares total with all items held: a total of 70 with 60 held stays
    // open, and 70 held marks the end.
    viewModel.lastPageMutable.postValue(response.pagination.total <= items.size)
    viewModel.loadingMoreMutable.postValue(false)
    viewModel.loading = false
}
