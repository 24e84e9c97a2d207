package app.deposit.flow

import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.ui.liquidity.FormatUtils
import java.math.BigInteger
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel
import org.meltanor.walletv3.web3.data.NftMetaInfo
import app.livedata.d0

internal suspend fun DepositNftViewModel.NftMetaFallbackLoader(
    contractAddress: String,
    tokenId: BigInteger,
    resultLiveData: d0<Result2<NftMetaInfo>>
) {
    // A failed lookup is not reported as a failure. It becomes a Success holding only the chain
    // id, contract and token id, with the other three fields null.
    val data = FormatUtils.fetchByChainDefaults(
        nftRepo, account.chain, contractAddress, tokenId
    )
    if (data is Result.ResultSuccess) {
        resultLiveData.j(FormatUtils.toState(data))
    } else {
        resultLiveData.j(
            Result2.Success(
                NftMetaInfo(
                    account.chain.chainId, contractAddress, tokenId, null, null, null
                )
            )
        )
    }
}
