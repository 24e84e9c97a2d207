/*
 * Looks up the selected account through the common repository's account DAO, hands it to the
 * suspending block and posts whatever the block returns to the LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import org.meltanor.walletv3.database.Account

class CommonAccountRelatedCoroutine<T>(private val commonRepository: CommonRepositoryImpl,
                                       private val liveData: MutableLiveData<T>,
                                       private val block: suspend (account: Account?) -> T) {
    suspend operator fun invoke() {
        // A null selection is not filtered out; the block must handle it.
        val account = commonRepository.accountDao.getSelectedAccount()
        // postValue, since this runs on the IO dispatcher
        liveData.postValue(block.invoke(account))
    }
}
