/*
 * Describes an add-liquidity transaction as a serializable data class, with amounts and fee as
 * strings and token, account, chain and nonce values as integers.
 */
package org.meltanor.walletv3.tx.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The signature defaults to two empty strings, so an instance can be built without one.
 */
@Serializable
@Keep
data class TxAddLiquidity(
  val type: String,
  val accountId: Int,
  val from: String,
  val to: String,
  val tokenA: Int,
  val tokenB: Int,
  val tokenLiquidity: Int,
  val amountADesired: String,
  val amountBDesired: String,
  val amountAMin: String,
  val amountBMin: String,
  val fee: String,
  val feeToken: Int,
  val chainId: Int,
  val nonce: Int,
  val signature: Signature = Signature("", ""),
)
