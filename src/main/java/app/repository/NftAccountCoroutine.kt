package app.repository

import androidx.lifecycle.MediatorLiveData
import app.channel.utils.result.L2Result
import org.meltanor.walletv3.database.Account

private suspend fun <T> wrap(
    result: MediatorLiveData<L2Result<T>>,
    pair: suspend (Account) -> L2Result<T>,
    account: Account
) {
    // postValue works off the main thread; rapid posts coalesce to the latest.
    pair(account).let { result.postValue(it) }
}
