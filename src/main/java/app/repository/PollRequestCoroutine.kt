/*
 * Calls the request in an endless loop and publishes results to LiveData. After a success it
 * publishes and then waits retryDelay seconds. After a failure it waits two seconds, and publishes
 * the failure only until the first success.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.L2Result
import app.channel.utils.result.Result2
import kotlinx.coroutines.delay

internal suspend fun <T> pollRequest(
    request: suspend () -> L2Result<T>,
    result: MutableLiveData<L2Result<T>>,
    retryDelay: Int
) {

    suspend fun pollSuccess(response: L2Result<T>) {
        // LiveData.setValue must run on the main thread, so callers must run this loop there.
        result.setValue(response)
        // retryDelay is in seconds, so a value of 5 gives a pause of 5000 ms.
        delay(retryDelay * 1000L)
    }

    // once a success has been delivered, later failures are no longer published
    var retried = false
    suspend fun pollFailure(response: L2Result<T>) {
        if (!retried) {
            result.setValue(response)
        }

        // 2秒重试一次
        delay(2000L)
    }

    // The loop ends only when the coroutine is cancelled during delay or when the request throws.
    while (true) {
        val response = request()
        if (response is Result2.Success) {
            pollSuccess(response)
            retried = true
        } else if (response is Result2.Failure) {
            pollFailure(response)
        }
    }
}
