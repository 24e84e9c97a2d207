/*
 * Fetches the gas tracker for the account's chain, which supplies the fees load uses.
 */
package org.meltanor.walletv3.pages.transactions.deposit

import org.meltanor.walletv3.database.Account

class GasPriceFetchCoroutine(
  private val model: DepositViewModel,
  private val account: Account
) {
  suspend fun run() = model.apiService.getGasTracker(account.chain.apiVersion, account.chainId)
}
