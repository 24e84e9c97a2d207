package app.channel.utils

import androidx.lifecycle.LiveData
import kotlinx.coroutines.delay
import app.livedata.d0

class LiveDataDebounceCoroutine(
    private val delay: Long,
    private val target: d0<Any?>,
    private val source: LiveData<Any?>
) {
    /**
     * Reads source after the delay, taking its value at that moment.
     */
    suspend fun run() {
        delay(delay)
        target.l(source.value)
    }
}
