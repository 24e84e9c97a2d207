package app.nft.ui

import kotlinx.coroutines.CoroutineScope

/** The list's next page, as the refresh layout's load-more asks for it. */
class BaseNFTListLoadMore(private val viewModel: BaseNFTListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.run {
        // Passes pagination as it stands when called, so what loads depends on that state.
        refreshItems(pagination)
    }
}
