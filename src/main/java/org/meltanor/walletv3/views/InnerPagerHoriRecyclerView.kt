/*
 * Keeps a horizontal list inside a scrolling parent in charge of a gesture only while it is mostly
 * sideways. The intercepted flag lets just the first move after a press decide, until up or cancel
 * clears it.
 */
package org.meltanor.walletv3.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class InnerPagerHoriRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    var intercepted = false
    var downX = 0
    var downY = 0

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 在down时，先禁用parent的拦截
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!intercepted) {
                    // Offsets are measured from the down point; a tie, such as 10px both ways,
                    // stays with this list because the test is strict.
                    val moveX = ev.x.toInt()
                    val moveY = ev.y.toInt()
                    // 纵向滑动为主时，交还给parent拦截
                    if (abs(moveX - downX) < abs(moveY - downY)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    intercepted = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing the parent and clearing the flag lets the next gesture decide afresh.
                parent.requestDisallowInterceptTouchEvent(false)
                intercepted = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
