/*
 * Loads one page of market items for an account, cursor and sort order, and posts the result as a
 * load state to the shared LiveData.
 */
package app.nft.ui

import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.LoadState
import app.nft.state.toState
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTMarketViewModel

class NFTMarketItemsLoader2(
    private val viewModel: NFTMarketViewModel,
    private val account: Account,
    private val cursorId: Long,
    private val filter: SortOrder,
    private val itemsLiveData: MutableLiveData<LoadState<List<L2NFTMarketWrapperWithAccount>>>,
) {

    suspend fun load() {
        val result = viewModel.fetch(account, cursorId, filter, 0, 30)
        // postValue can be called from a background thread; if two values are posted before the
        // main thread runs, only the last is delivered.
        itemsLiveData.postValue(result.toState())
    }
}
