package app.ui

import kotlinx.coroutines.delay
import org.meltanor.walletv3.views.BannerView

class BannerLoop(private val banner: BannerView) {
    // Moves the pager to the next page every 3 seconds while it has pages and isn't paused.
    suspend fun loop() {
        // Only cancelling the calling coroutine at delay() ends this loop.
        while (true) {
            delay(3000)
            if (!banner.autoScrollEnabled && banner.imagePager.childCount!=0) {
                val index = banner.imagePager.currentItem
                banner.imagePager.setCurrentItem(index+1, true)
            }
        }
    }
}
