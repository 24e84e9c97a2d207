package app.transactions

/**
 * Failures from the swap page are caught here, so they never escape the launching coroutine.
 */
internal suspend fun TransContainerFragment.TokenUpdateTask(finalLeftId: Long, finalRightId: Long) {
    d.a.a.a.w0.m.n1.c.l0(150L)
    try {
        secondPage.onRangeSelected(finalLeftId, finalRightId)
    } catch (e: Throwable) {
        a0.a.a.c(e)
    }
}
