/*
 * Runs the suspending block with the account given at construction, so no DAO lookup happens, then
 * posts the block's result to the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import org.meltanor.walletv3.database.Account

class CommonAccountLdCoroutine<T>(private val liveData: MutableLiveData<T>,
                                  private val block: suspend (account: Account?) -> T,
                                  private val account: Account?) {
    suspend operator fun invoke() {
        // postValue, since this runs on the IO dispatcher
        liveData.postValue(block.invoke(account))
    }
}
