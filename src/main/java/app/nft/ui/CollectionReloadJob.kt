package app.nft.ui

import app.channel.utils.Resource
import app.chain.Chain

class CollectionReloadJob(private val viewModel: NFTCollectionHomeViewModel) {

    @Suppress("unused")
    suspend operator fun invoke() {
        // Loading is set before the account lookup, so it covers the whole fetch.
        viewModel.mutableCollection.value = Resource.Result.Loading
        val account = viewModel.accountRepo.getCurrentAccount()
        val chain = account?.chain ?: Chain.defaultChain
        // Any throwable, including one from dataOrThrow, ends in Failure rather than leaving
        // Loading.
        try {
            val network = viewModel.service.getNftCollection(chain.apiVersion, chain.chainId, viewModel.collectionUuid)
            val collection = network.dataOrThrow()
            viewModel.mutableCollection.value = Resource.Result.Success(collection)
        }
        catch (error: Throwable) {
            a0.a.a.c(error)
            viewModel.mutableCollection.value = Resource.Result.Failure(error)
        }

    }
}
