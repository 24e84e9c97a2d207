/*
 * Runnable that lends its thread to a waiting coroutine by resuming it with the dispatcher of its
 * own blocking event loop.
 */
package app.room

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

private class TransactionRunnable constructor(
    private val continuation: CancellableContinuation<ContinuationInterceptor>,
    executor: Executor,
    private val job: Job
) : Runnable {
    override fun run() = runBlocking {
        val dispatcher = coroutineContext[ContinuationInterceptor]!!

        continuation.resume(dispatcher)

        // Keeps the loop, and with it the thread, alive until the job completes.
        job.join()
    }
}
