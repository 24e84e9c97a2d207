/*
 * Coroutine scope bound to a Lifecycle; launchWhenResumed starts a job whose block runs only while
 * the lifecycle is resumed.
 */
package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal abstract class LifecycleScope : CoroutineScope {
    abstract val lifecycle: Lifecycle

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        lifecycle.whenResumed(block)
    }
}
