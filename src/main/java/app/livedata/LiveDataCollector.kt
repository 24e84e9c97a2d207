/*
 * Flow collector forwarding each collected value to a LiveDataScope, suspending on its emit.
 */
package app.livedata

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

internal class LiveDataCollector constructor(
    private val scope: LiveDataScope<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = scope.emit(value)
}
