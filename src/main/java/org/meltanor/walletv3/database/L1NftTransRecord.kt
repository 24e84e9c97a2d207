package org.meltanor.walletv3.database

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * A layer-1 NFT transaction sent from this device (table `l1_nft_trans_record`, keyed by txHash).
 */
@Keep
data class L1NftTransRecord(
    val chainId: Long,
    val address: String,
    val contractAddress: String,
    val tokenId: BigInteger,
    val type: Int,
    val txHash: String,
    val createTime: Long
)
