/*
 * Refetches one NFT collection by its uuid and publishes loading, success or failure into the home
 * view model's collection live data, which observers of collection see.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import app.log.Logger
import kotlinx.coroutines.CoroutineScope

class CollectionReloadJob(private val viewModel: NFTCollectionHomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableCollection.value = Result2.Loading
        val account = viewModel.accountRepo.getCurrentAccount()
        // With no current account, the chain falls back to the repository's chain.
        val chain = account?.chain ?: viewModel.accountRepo.getChain()
        try {
            val network = viewModel.service.getNftCollection(chain.apiVersion, chain.chainId, viewModel.collectionUuid)
            val collection = network.dataOrThrow()
            viewModel.mutableCollection.value = Result2.Success(collection)
        }
        catch (error: Throwable) {
            Logger.warn(error)
            viewModel.mutableCollection.value = Result2.Failure(error)
        }

    }
}
