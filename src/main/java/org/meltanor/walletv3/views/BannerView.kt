/*
 * Shows an image carousel built on ViewPager2, with a row of indicator dots beneath it, all
 * inflated from one layout. setItems fills the adapter and jumps to a page deep inside a very
 * large virtual range so the user can swipe either way. It also rebuilds one dot per image and,
 * once a lifecycle owner is found, runs BannerLoop's loop in that owner's scope while resumed. The
 * adapter maps each virtual position back to a real image by modulo, so pager pages and dots refer
 * to the same item list.
 */
package org.meltanor.walletv3.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.ActionClickListener
import app.ui.BannerLoop
import app.ui.BannerPageChangeListener
import com.bumptech.glide.Glide
import org.meltanor.walletv3.R
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

class BannerView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0)

    val imagePager: ViewPager2
    @JvmField val dotContainer: LinearLayout

    val adapter = BannerAdapter()

    init {
        ViewGroup.inflate(context, R.layout.layout_banner, this)
        imagePager = findViewById(R.id.pager_imgs)
        dotContainer = findViewById(R.id.container_dot)
        imagePager.adapter = adapter
        imagePager.registerOnPageChangeCallback(BannerPageChangeListener(this))
    }

    @JvmField var autoScrollEnabled = false
    var scrollJobStarted = false

    fun setItems(imgToActionList: List<Pair<String, (() -> Unit)?>>) {
        adapter.items.clear()
        adapter.items.addAll(imgToActionList)
        adapter.notifyDataSetChanged()
        // With 3 images the pager starts at 30000, a multiple of the size, so position % size
        // lands on image 0 and matches the first dot.
        val originIndex = imgToActionList.size * 10_000
        imagePager.setCurrentItem(originIndex, false)

        dotContainer.removeAllViews()
        imgToActionList.indices.forEach { index ->
            val dotStartMargin = if (index == 0) 0 else (8f * context.resources.displayMetrics.density).toInt()
            val dot = ImageView(context).apply {
                layoutParams = CoordinatorLayout.LayoutParams(getDotMargin(), getDotMargin()).apply {
                    setMargins(dotStartMargin, 0, 0, 0)
                }
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.selector_dot_banner)
            }
            dotContainer.addView(dot)
        }
        // Only the first dot is enabled here, matching the start page; getChildAt gives null for
        // an empty list, so nothing happens then.
        dotContainer.getChildAt(0)?.also { child ->
            child.isEnabled = true
        }

        // The flag is set only when an owner is found, so a call made before the view sits under a
        // lifecycle owner leaves it unset and a later call can still start the loop, at most once.
        if (!scrollJobStarted) {
            findViewTreeLifecycleOwner()?.let { owner -> owner.lifecycleScope }?.also { scope ->
                scrollJobStarted = true
                scope.launchWhenResumed { BannerLoop(this@BannerView).loop() }
            }
        }
    }

    var dotMarginPx = 0

    /**
     * Computed on first use from the screen density, with 0 meaning not yet computed; density 2.0
     * gives 10px.
     */
    fun getDotMargin(): Int {
        if (dotMarginPx == 0) {
            dotMarginPx = (5f * context.resources.displayMetrics.density).toInt()
        }
        return dotMarginPx
    }

    inner class BannerAdapter : RecyclerView.Adapter<BannerImageHolder>() {
        /**
         * Each entry pairs the model handed to Glide's load with an optional click action.
         */
        val items = mutableListOf<Pair<String, (() -> Unit)?>>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
            return BannerImageHolder(ImageView(parent.context).apply {
                layoutParams = CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_XY
            })
        }

        override fun onBindViewHolder(holder: BannerImageHolder, position: Int) {
            if (items.isNotEmpty()) {
                // Maps a virtual position to a real item: with 3 items, position 30004 gives item
                // 1; the empty check avoids modulo by zero.
                val item = items[position % items.size]
                Glide.with(holder.imageView).load(item.first).into(holder.imageView)
                holder.itemView.setOnClickListener(ActionClickListener(item.second))
            }
        }

        /**
         * Fewer than two images report the real count, so a single image cannot be swiped; two or
         * more report Integer.MAX_VALUE pages for endless swiping.
         */
        override fun getItemCount(): Int = if (items.size < 2) items.size else Integer.MAX_VALUE
    }

    class BannerImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
