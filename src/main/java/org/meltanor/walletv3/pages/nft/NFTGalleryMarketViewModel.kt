/*
 * Requests pages of approved NFTs from the wallet service through the requestPage override of the
 * base list view model. Each call reads the current account and the filter in pagingParams afresh.
 */
package org.meltanor.walletv3.pages.nft

import app.callback.WalletService
import app.nft.ui.BaseNFTListViewModel
import app.nft.ui.NFTMarketFilter
import app.repository.AccountRepository
import app.repository.NftRepository
import app.tabs.EventEmitter
import app.tabs.EventRegister
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData

class NFTGalleryMarketViewModel(
    accountRepo: AccountRepository,
    nftRepo: NftRepository,
    service: WalletService,
    emitter: EventEmitter,
    eventRegister: EventRegister
) : BaseNFTListViewModel(accountRepo, nftRepo, service, emitter, eventRegister) {

    /**
     * Read on every requestPage call, so replacing it affects only later requests.
     */
    var pagingParams = NFTMarketFilter()

    override suspend fun requestPage(offset: Int, size: Int): MeltaNorResponse<PagingData<NftL2Info>> {
        val account = accountRepo.getCurrentAccount()
        // Without an account, falls back to the repository's chain.
        val chain = account?.chain ?: accountRepo.getChain()
        // With no current account, the page is requested with an empty address.
        val address = account?.address ?: ""
        val param = pagingParams
        return service.getApprovedNfts(
            chain.apiVersion, chain.chainId, address, param.collectionId, param.token, param.sortBy, param.sort, offset, size
        )
    }
}
