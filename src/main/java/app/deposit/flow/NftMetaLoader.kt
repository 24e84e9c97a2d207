/*
 * Fetches NFT metadata for the contract and token id on the account's chain and posts the
 * converted result to the caller's live data. Any non-success result is replaced by a success
 * carrying a placeholder NftMetaInfo built from chain id, contract and token id, with the
 * remaining fields null.
 */
package app.deposit.flow

import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.ui.liquidity.toState
import androidx.lifecycle.MediatorLiveData
import java.math.BigInteger
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel
import org.meltanor.walletv3.web3.data.NftMetaInfo

internal suspend fun DepositNftViewModel.NftMetaLoader(
    contractAddress: String,
    tokenId: BigInteger,
    resultLiveData: MediatorLiveData<Result2<NftMetaInfo?>>
) {
    // Requires account to be non-null; the !! here and below throws if it is not set.
    val data = nftRepo.fetchNftMetaInfo(account!!.chain, contractAddress, tokenId, null)
    if (data is Result.ResultSuccess) {
        resultLiveData.postValue(data.toState())
    } else {
        val chainId = account!!.chain.chainId
        resultLiveData.postValue(
            Result2.Success(
                NftMetaInfo(
                    chainId, contractAddress, tokenId, null, null, null
                )
            )
        )
    }
}
