/*
 * Refreshes the records tab for one chain. It fetches transaction records for the given value,
 * then that chain's token prices, and publishes each into the view model's sources in that order.
 */
package app.nft.ui

import app.chain.Chain
import java.math.BigInteger
import org.meltanor.walletv3.pages.nft.NFTTabRecordsViewModel

class TabRecordsRefreshJob(
    private val viewModel: NFTTabRecordsViewModel,
    private val chain: Chain,
    private val value: BigInteger
) {

    @Suppress("unused")
    suspend operator fun invoke() {
        viewModel.transRecordSource.value = viewModel.fetchRecords(chain, value)
        viewModel.tokenListSource.value = viewModel.tokenRepository.getTokenPrices(chain.chainId)
    }
}
