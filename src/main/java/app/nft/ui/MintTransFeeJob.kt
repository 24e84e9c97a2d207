/*
 * Fetches the mint fee for one account through NFTMintViewModel.fetchMintFee, converts the result
 * with toState and passes it to transFeeLiveData through l when the job runs.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import org.meltanor.walletv3.app.data.TransFee
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTMintViewModel
import app.livedata.d0

class MintTransFeeJob constructor(
    private val transFeeLiveData: d0<Result2<TransFee>>,
    private val viewModel: NFTMintViewModel,
    private val account: Account
) : SuspendJob() {
    override suspend fun invokeSuspend() {
        transFeeLiveData.l(viewModel.fetchMintFee(account).toState())
    }
}
