/*
 * Loads fee-token prices through the fragment's view model and shows a TokenSelectDialog for the
 * NFT, whose choice is routed to FeeTokenSelectedCallback. Any failure becomes a toast.
 */
package app.transfer.ui

import app.nft.attribute.TokenSelectDialog
import app.repository.TokenBalance
import app.ui.liquidity.dataOrThrow
import kotlinx.coroutines.CoroutineScope

class NftFeeSetupCoroutine(
    private val fragment: TransferNftL2Fragment,
    private val nftDetail: TokenBalance
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.showLoading()

        try {
            // dataOrThrow turns a failed price fetch into an exception, so the catch below shows
            // it as a toast and skips the dialog.
            val prices = fragment.viewModel.feeTokenPrices().dataOrThrow()
            fragment.dismissDialogs()
            TokenSelectDialog(
                prices,
                nftDetail.value,
                nftDetail.token.id,
                FeeTokenSelectedCallback(fragment)
            ).show(fragment.childFragmentManager, null)
        } catch (e: Exception) {
            // A null message falls back to a fixed text.
            fragment.showToast(e.message ?: "unknown error.")
            fragment.dismissDialogs()
        }
    }
}
