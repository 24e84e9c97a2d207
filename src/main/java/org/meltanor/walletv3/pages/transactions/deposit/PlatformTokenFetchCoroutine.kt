/*
 * Syncs balances for the platform token; load skips this when depositing that token.
 */
package org.meltanor.walletv3.pages.transactions.deposit

import org.meltanor.walletv3.app.data.Token

class PlatformTokenFetchCoroutine(private val model: DepositViewModel, private val token: Token) {
  suspend fun run() = model.assetRepository.syncAccounts(token)
}
