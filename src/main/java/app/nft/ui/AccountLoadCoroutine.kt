/*
 * Wraps the fragment's loadProfile call for one account as a suspend function that takes a
 * coroutine scope and ignores it.
 */
package app.nft.ui

import kotlinx.coroutines.CoroutineScope
import org.meltanor.walletv3.database.Account

class AccountLoadCoroutine(private val fragment: NFTMyFragment, private val account: Account?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadProfile(account)
}
