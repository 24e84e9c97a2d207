/*
 * Reads the selected account through the repository's account DAO, runs the suspending block with
 * it, and posts the block's result to the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import org.meltanor.walletv3.database.Account

class AssetAccountLdCoroutine<T>(private val repository: AssetRepositoryImpl,
                                 private val liveData: MutableLiveData<T>,
                                 private val block: suspend (account: Account?) -> T) {
    suspend operator fun invoke() {
        // The account may be null; it is passed to the block as is.
        val account = repository.accountDao.getSelectedAccount()
        // postValue, since this runs on the IO dispatcher
        liveData.postValue(block.invoke(account))
    }
}
