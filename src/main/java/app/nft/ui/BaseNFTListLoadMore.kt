package app.nft.ui

suspend fun BaseNFTListViewModel.baseNFTListLoadMore(
) {
    // Passes pagination as it stands when called, so what loads depends on that state.
    refreshItems(pagination)
}
