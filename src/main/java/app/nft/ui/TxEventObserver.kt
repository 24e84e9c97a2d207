/*
 * After a fixed 4000 ms suspension, it asks NFTMarketViewModel to reload with false.
 */
package app.nft.ui

import kotlinx.coroutines.delay
import org.meltanor.walletv3.pages.nft.NFTMarketViewModel

class TxEventObserver(private val model: NFTMarketViewModel) {
    suspend fun invoke() {
        delay(4000)
        model.reload(false)
    }
}
