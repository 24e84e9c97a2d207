/*
 * Waits 150 ms, then passes the chosen token pair to the swap page and logs anything it throws.
 */
package app.transactions

internal suspend fun TransContainerFragment.TokenUpdateTask(finalLeftId: Long, finalRightId: Long) {
    kotlinx.coroutines.delay(150L)
    try {
        secondPage.onRangeSelected(finalLeftId, finalRightId)
    } catch (e: Throwable) {
        timber.log.Timber.e(e)
    }
}
