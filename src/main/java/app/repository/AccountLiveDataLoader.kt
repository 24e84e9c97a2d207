/*
 * Runs a suspend loader on the stored account and posts its result to the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import org.meltanor.walletv3.database.Account

class AccountLiveDataLoader<T>(
    private val liveData: MutableLiveData<T>,
    private val loader: suspend (Account?) -> T,
    private val account: Account?
) {
    suspend fun load() {
        liveData.postValue(loader.invoke(account))
    }
}
