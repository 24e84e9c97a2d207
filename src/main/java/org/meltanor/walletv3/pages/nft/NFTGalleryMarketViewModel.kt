package org.meltanor.walletv3.pages.nft

import app.chain.Chain
import app.event.EventEmitter
import app.event.EventRegister
import app.network.api.WalletService
import app.repository.AccountRepository
import app.repository.NftRepository
import app.ui.nft.PagedViewModel
import app.ui.nft.PagingParams
import org.meltanor.walletv3.data.nft.NftL2Info
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.PagingData

class NFTGalleryMarketViewModel(
    private val accountRepo: AccountRepository,
    nftRepo: NftRepository,
    private val service: WalletService,
    emitter: EventEmitter,
    eventRegister: EventRegister
) : PagedViewModel(accountRepo, nftRepo, service, emitter, eventRegister) {

    var pagingParams = PagingParams()

    override suspend fun fetch(pageIndex: Int, pageSize: Int): MeltaNorResponse<PagingData<NftL2Info>> {
        // The account is read on every page fetch, so switching accounts affects the next page
        // without rebuilding this view model.
        val account = accountRepo.getCurrentAccount()
        val chain = account?.chain ?: Chain.DEFAULT
        // With no current account, the page is requested with an empty address on the default
        // chain.
        val address = account?.address ?: ""
        // Copied once so that all fields in this request come from the same params object even if
        // pagingParams is reassigned meanwhile.
        val param = pagingParams
        return service.fetchPage(
            chain.name,
            chain.id,
            address,
            param.filter,
            param.cursor,
            param.sort,
            param.order,
            pageIndex,
            pageSize
        )
    }
}
