/*
 * Fetches the token list for one account through NFTMintViewModel.fetchTokenList, converts the
 * result with toState and passes it to feeLiveData through l when the job runs.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTMintViewModel
import app.livedata.d0

class MintFeeTokensJob constructor(
    private val feeLiveData: d0<Result2<List<TokenWithPrice>>>,
    private val viewModel: NFTMintViewModel,
    private val account: Account
) :
    SuspendJob() {
    override suspend fun invokeSuspend() {
        feeLiveData.l(viewModel.fetchTokenList(account).toState())
    }
}
