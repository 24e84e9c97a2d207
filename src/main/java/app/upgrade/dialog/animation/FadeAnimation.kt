package app.upgrade.dialog.animation

import android.view.animation.AlphaAnimation

/**
 * A page's fade when the home screen swaps its L1 and L2 pages: in when [enter], out otherwise,
 * over [duration] milliseconds when [animate], at once when not.
 */
class FadeAnimation(animate: Boolean, enter: Boolean, duration: Long) :
    AlphaAnimation(if (enter) 0f else 1f, if (enter) 1f else 0f) {
    init {
        // With animate off the duration is zero, so the fade completes on its first frame.
        setDuration(if (animate) duration else 0L)
    }
}
