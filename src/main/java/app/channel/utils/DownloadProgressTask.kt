/*
 * Forwards progress values from a flow to a callback on the main dispatcher. Invoking the task
 * collects progressFlow. ProgressFlowCollector turns each emitted pair into a job launched on the
 * main dispatcher, and that job uses ProgressDispatchTask to pass only the pair's Double to the
 * listener.
 */
package app.channel.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DownloadProgressTask constructor(private val progressFlow: Flow<Pair<Double, String>>,
                                       private val progressListener: (Double) -> Unit) : suspend (CoroutineScope) -> Unit {

    // Hands each progress value to the listener on the main dispatcher
    class ProgressFlowCollector(private val listener: (Double) -> Unit) : FlowCollector<Pair<Double, String>> {
        override suspend fun emit(value: Pair<Double, String>) {
            // emit returns as soon as the job is launched, so collecting the next value does not
            // wait for the listener to run.
            MainScope().launch(Dispatchers.Main) {
                ProgressDispatchTask(listener, value)()
            }
        }
    }

    class ProgressDispatchTask(private val listener: (Double) -> Unit, private val pair: Pair<Double, String>) {
        suspend operator fun invoke() {
            listener(pair.first)
        }
    }

    /**
     * Suspends until progressFlow completes or the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = progressFlow.collect(ProgressFlowCollector(progressListener))

}
