package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import org.meltanor.walletv3.app.data.TokenWithPrice
import org.meltanor.walletv3.web3.data.NftMetaInfo

/**
 * A market NFT: its L2 record, its metadata and, when it is listed, the token it is priced in.
 */
@Keep
data class L2NFTMarketWrapper(
    val l2Info: NftL2Info,
    val metaInfo: NftMetaInfo,
    val approveToken: TokenWithPrice?
)
