/*
 * Obtains the current account from the owner fragment's repository and passes it to that
 * fragment's loadProfile.
 */
package app.nft.ui

import kotlinx.coroutines.CoroutineScope

class LoadAccountCoroutine(private val owner: NFTMyFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val account = owner.accountRepo.getCurrentAccount()

        owner.loadProfile(account)
    }

}
