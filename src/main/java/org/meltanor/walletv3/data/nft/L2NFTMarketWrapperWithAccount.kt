package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.web3.data.NftMetaInfo

/**
 * A market NFT seen by [account] (null when none is selected): its L2 record, its metadata and,
 * when it is listed, the token it is priced in.
 */
@Keep
data class L2NFTMarketWrapperWithAccount(
    val l2Info: NftL2Info,
    val metaInfo: NftMetaInfo,
    val approveToken: TokenWithPrice?,
    val account: Account?
) {
    /** The media's name, else the contract's name, else "contract #tokenId". */
    val renderName: String
        get() = metaInfo.media?.name ?: metaInfo.contractName ?: "${l2Info.contractAddress} #${l2Info.tokenId}"
}
