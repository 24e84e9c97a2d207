/*
 * Fetches the user profile for one account through NFTMintViewModel.fetchUserProfile, converts the
 * result with toState and passes it to profileLiveData through l when the job runs.
 */
package app.nft.ui

import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import org.meltanor.walletv3.data.nft.UserProfile
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTMintViewModel
import app.livedata.d0

class MintProfileJob constructor(
    private val profileLiveData: d0<Result2<UserProfile>>,
    private val viewModel: NFTMintViewModel,
    private val account: Account
) : SuspendJob() {

    override suspend fun invokeSuspend() {
        profileLiveData.l(viewModel.fetchUserProfile(account).toState())
    }
}
