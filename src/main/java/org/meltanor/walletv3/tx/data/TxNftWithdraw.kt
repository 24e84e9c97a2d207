package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * NFTをwithdraw
 *
 * @param type tx type
 * @param accountId the account ID who signs the transaction.
 * @param from the address who signs the transaction.
 * @param to the address who will receive the NFT.
 * @param nftGlobalId NFT id to withdraw.
 * @param fee fee token amount
 * @param feeToken fee token id
 * @param chainId chain id
 * @param nonce the nonce of the `from` account
 * @param signature signature, empty by default
 */
@Serializable
@Keep
data class TxNftWithdraw(val type: String,
                         val accountId: Int,
                         val from: String,
                         val to: String,
                         val nftGlobalId: ULong,
                         val fee: String,
                         val feeToken: Int,
                         val chainId: Int,
                         val nonce: Int,
                         val signature: Signature = Signature("", ""))
