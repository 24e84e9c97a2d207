package org.meltanor.walletv3.data.nft

import androidx.annotation.Keep
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.web3.data.NftMetaInfo

/**
 * An NFT that [account] holds on L2, with its metadata.
 */
@Keep
data class L2NftDataWrapper(
    val account: Account,
    val l2Info: NftL2Info,
    val metaInfo: NftMetaInfo
)
