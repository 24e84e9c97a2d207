package app.asset.home

/** A screen's task that its click listeners and scan results start: [run] does it once. */
interface Job<T> {
    /**
     * Suspends until the task finishes and returns its result, so callers must be in a coroutine.
     */
    suspend fun run(): T
}
