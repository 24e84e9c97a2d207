package server

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper and its clock until [check] holds (20 s at most; the transaction engine waits with delay() on the
 * main dispatcher); a time-out names [what] and the latest toast.
 */
fun idleUntil(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; last toast: " + ShadowToast.getTextOfLatestToast())
        // The real sleep lets background threads answer; then the looper's clock moves 100 ms for
        // each 20 ms of wall time.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }
}
