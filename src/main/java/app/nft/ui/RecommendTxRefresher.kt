/*
 * Waits four seconds in the caller's scope, then starts a refresh with false.
 */
package app.nft.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel

class RecommendTxRefresher(
    private val viewModel: NFTRecommendViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000)
        // Runs in the view model's scope, so once launched the refresh outlives cancellation of
        // the caller's scope.
        viewModel.viewModelScope.launch {
            viewModel.refresh(false)
        }
    }
}
