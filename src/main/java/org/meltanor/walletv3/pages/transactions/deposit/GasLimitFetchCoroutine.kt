/*
 * Estimates deposit gas for a token on the account's chain and address. Any exception is wrapped
 * in a failure instead of thrown, so load can check the result itself.
 */
package org.meltanor.walletv3.pages.transactions.deposit

import app.channel.utils.result.Result2 as LoadResult
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.Account

import java.math.BigInteger

class GasLimitFetchCoroutine(
  private val model: DepositViewModel,
  private val account: Account,
  private val token: Token
) {
  fun run(): LoadResult<BigInteger> {
    return try {
      LoadResult.Success(
        model.gasEstimator.estimateDepositGas(
          account.chain,
          token,
          account.address
        )
      )
    } catch (e: Exception) {
      LoadResult.Failure(e)
    }
  }
}
