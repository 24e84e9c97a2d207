package app.repository

import app.livedata.d0
import org.meltanor.walletv3.database.Account

class AccountLiveDataLoader<T>(
    private val liveData: d0<T>,
    private val loader: suspend (Account) -> T,
    private val account: Account
) {
    /**
     * Each call reruns loader against the account given at construction.
     */
    suspend fun load() {
        liveData.j(loader.invoke(account))
    }
}
