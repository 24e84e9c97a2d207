/*
 * Waits the given number of milliseconds, then copies the source's current value into target; the
 * value is read after the wait, not when run starts.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

class LiveDataDebounceCoroutine(
    private val delay: Long,
    private val target: MediatorLiveData<Any?>,
    private val source: LiveData<Any?>
) {
    suspend fun run() {
        delay(delay)
        target.value = source.value
    }
}
