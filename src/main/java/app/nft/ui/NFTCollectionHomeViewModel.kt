/*
 * Backs an NFT collection's home screen by holding the collection as live data and supplying pages
 * of that collection's NFTs to the base list view model. The collection starts as the one passed
 * in and is later replaced by CollectionReloadJob, which writes mutableCollection directly. Each
 * page request reads the current query for its token, approval and sort options.
 */
package app.nft.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callback.WalletService
import app.channel.utils.result.Result2
import app.repository.AccountRepository
import app.repository.NftRepository
import app.tabs.EventEmitter
import app.tabs.EventRegister
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData

typealias NFTCollectionHomeViewModel = CollectionHomeViewModel

class CollectionHomeViewModel(
    c: NFTCollection,
    accountRepo: AccountRepository,
    nftRepo: NftRepository,
    service: WalletService,
    emitter: EventEmitter,
    eventRegister: EventRegister
) : BaseNFTListViewModel(accountRepo, nftRepo, service, emitter, eventRegister) {

    /**
     * A null uuid becomes an empty string, which is then sent as-is in both the collection and
     * page requests.
     */
    val collectionUuid = c.uuid ?: ""

    val mutableCollection = MutableLiveData<Result2<NFTCollection>>()

    val collection: LiveData<Result2<NFTCollection>> = mutableCollection

    /**
     * This is read on every requestPage call, so assigning a new filter changes only the pages
     * fetched afterwards.
     */
    var query = NFTByCollectionFilter()

    init {
        // Observers get the passed collection right away, before any reload replaces it.
        mutableCollection.value = Result2.Success(c)
    }

    /**
     * The chain is resolved the same way CollectionReloadJob does it: the current account's chain,
     * or the repository's chain when there is no account.
     */
    override suspend fun requestPage(page: Int, pageSize: Int): MeltaNorResponse<PagingData<NftL2Info>> {
        val account = accountRepo.getCurrentAccount()
        val chain = account?.chain ?: accountRepo.getChain()
        return service.getCollectionNfts(
            chain.apiVersion, chain.chainId,
            collectionUuid, page, pageSize,
            query.token, query.isApproved,
            query.sortBy, query.sort,
        )
    }
}
