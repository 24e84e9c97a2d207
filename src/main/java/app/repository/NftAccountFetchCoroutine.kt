package app.repository

import androidx.lifecycle.MediatorLiveData
import app.channel.utils.result.L2Result
import org.meltanor.walletv3.database.Account

private suspend fun <T> fetch(
    pair: Pair<NftRepositoryImpl, MediatorLiveData<L2Result<T>>>,
    block: suspend (Account) -> L2Result<T>
) {
    // Uses the account selected at call time; switching accounts needs another fetch.
    pair.let { (repository, result) ->
        repository.accountDao.getSelectedAccount().let { result.postValue(block(it)) }
    }
}
