/*
 * Runs the asset repository's account sync for one token, which load awaits.
 */
package org.meltanor.walletv3.pages.transactions.deposit

import org.meltanor.walletv3.app.data.Token

class BalanceFetchCoroutine(private val model: DepositViewModel, private val token: Token) {
  suspend fun run() = model.assetRepository.syncAccounts(token)
}
