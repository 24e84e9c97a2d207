/*
 * Runs a suspend mapping on a fixed, possibly null, account and posts the mapped value to the
 * MediatorLiveData.
 */
package app.repository

import androidx.lifecycle.MediatorLiveData
import org.meltanor.walletv3.database.Account

class TransRecordAccountCoroutine<T>(
    private val result: MediatorLiveData<T>,
    private val pair: suspend (Account?) -> T,
    private val account: Account?
) {
    suspend operator fun invoke() {
        pair(account).let { result.postValue(it) }
    }
}
