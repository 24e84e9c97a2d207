package app.transfer.ui

import app.common.unwrap
import app.repository.TokenBalance
import app.nft.attribute.TokenSelectDialog

/**
 * Shows a progress dialog while fee token prices load, then opens a picker whose choice updates
 * the fee token.
 */
suspend fun TransferL2Fragment.loadFeeTokens(params: TokenBalance) {
    showDialog()

    try {
        val result = viewModel.feeTokenPrices()

        // unwrap throws on failure, so control moves to the catch block.
        val tokens = unwrap(result)

        dismissDialogs()

        TokenSelectDialog(tokens, params.token, params.account.id) { token ->
            viewModel.feeTokenUpdater(token.token)
        }.show(childFragmentManager, null)
    } catch (e: Exception) {
        showToast(e.message ?: "unknown error.")
        // The dialog is dismissed on failure too, so the progress dialog is never left showing.
        dismissDialogs()
    }
}
