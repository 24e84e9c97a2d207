/*
 * Fetches NFT metadata for a contract and token id on the account's chain and posts it to the
 * given live data. On any non-success result it posts a success holding a placeholder NftMetaInfo
 * with only chain id, contract and token id, so a failed fetch reaches observers as a success.
 */
package app.deposit.flow

import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import androidx.lifecycle.MediatorLiveData
import java.math.BigInteger
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel
import org.meltanor.walletv3.web3.data.NftMetaInfo

internal suspend fun DepositNftViewModel.NftMetaFallbackLoader(
    contractAddress: String,
    tokenId: BigInteger,
    resultLiveData: MediatorLiveData<Result2<NftMetaInfo?>>
) {
    // account must be set before calling; the !! throws otherwise.
    val data = nftRepo.fetchNftMetaInfo(account!!.chain, contractAddress, tokenId, null)
    if (data is Result.ResultSuccess) {
        resultLiveData.postValue(data.toState())
    } else {
        resultLiveData.postValue(
            Result2.Success(
                NftMetaInfo(
                    account!!.chain.chainId, contractAddress, tokenId, null, null, null
                )
            )
        )
    }
}
