/*
 * Fetches the TransRecord list for one token id on the given chain and publishes it by setting the
 * LiveData value directly, which LiveData allows only on the main thread.
 */
package app.nft.ui

import androidx.lifecycle.MutableLiveData
import app.chain.Chain
import app.channel.utils.result.Result2
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel
import java.math.BigInteger

class RecordsAutoLoadCoroutine(private val resultLiveData: MutableLiveData<Result2<List<TransRecord>>>, private val viewModel: NFTTabRecordsViewModel, private val chain: Chain, private val tokenId: BigInteger) {

    suspend fun invokeSuspend() {
        resultLiveData.value = viewModel.fetchRecords(chain, tokenId)
    }
}
