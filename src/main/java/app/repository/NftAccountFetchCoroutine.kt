/*
 * Reads the selected account from the repository's DAO, maps it with the block, and posts the
 * result to the MediatorLiveData.
 */
package app.repository

import androidx.lifecycle.MediatorLiveData
import org.meltanor.walletv3.database.Account

class NftAccountFetchCoroutine<T>(
    private val repository: NftRepositoryImpl,
    private val result: MediatorLiveData<T>,
    private val block: suspend (Account?) -> T
) {
    suspend operator fun invoke() {
        repository.accountDao.getSelectedAccount().let { result.postValue(block(it)) }
    }
}
