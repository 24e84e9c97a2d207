/*
 * Wraps a Flow so collecting it forwards every emitted value into a LiveDataScope.
 */
package app.livedata

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

private class FlowLiveDataBuilder constructor(
    private val source: Flow<Any?>
) {
    suspend fun collectInto(scope: LiveDataScope<Any?>) {
        source.collect(LiveDataCollector(scope))
    }
}
