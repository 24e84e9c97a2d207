/*
 * Fetches the NFT collections for one account through NFTMintViewModel.fetchCollections, converts
 * the result with toState and passes it to liveData through l when the job runs.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTMintViewModel
import app.livedata.d0

class MintCollectionsJob constructor(
    private val liveData: d0<Result2<List<NFTCollection>>>,
    private val viewModel: NFTMintViewModel,
    private val account: Account
) : SuspendJob() {

    override suspend fun invokeSuspend() {
        liveData.l(viewModel.fetchCollections(account).toState())
    }
}
