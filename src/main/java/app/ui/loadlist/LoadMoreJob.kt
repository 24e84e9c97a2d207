/*
 * Calls loadItems with the view model's stored pagination, fetching the next page and appending
 * it.
 */
package app.ui.loadlist

class LoadMoreJob<DATA, ITEM>(
    private val viewModel: AccountLoadListViewModel<DATA, ITEM>
) {

    suspend operator fun invoke() {
        viewModel.loadItems(viewModel.pagination)
    }
}
