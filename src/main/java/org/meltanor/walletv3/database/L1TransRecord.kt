package org.meltanor.walletv3.database

import androidx.annotation.Keep
import java.math.BigInteger

/**
 * A layer-1 token transaction sent from this device (table `l1_trans_record`, keyed by txHash).
 */
@Keep
data class L1TransRecord(
    val address: String,
    val chainId: Long,
    val tokenId: Long,
    val type: Int,
    val amount: BigInteger,
    val txHash: String,
    val createTime: Long
)
