/*
 * Shows a loading dialog, fetches fee token prices and opens a selection dialog. A picked token
 * updates the fee token in the view model's scope. Any exception closes the dialogs and shows its
 * message.
 */
package app.transfer.ui

import androidx.lifecycle.viewModelScope
import app.ui.liquidity.dataOrThrow
import kotlinx.coroutines.launch
import app.repository.TokenBalance
import app.nft.attribute.TokenSelectDialog

suspend fun TransferL2Fragment.loadFeeTokens(params: TokenBalance) {
    showDialog()

    try {
        val result = viewModel.feeTokenPrices()

        val tokens = result.dataOrThrow()

        dismissDialogs()

        TokenSelectDialog(tokens, params.value, params.token.id) { token ->
            viewModel.viewModelScope.launch { FeeTokenUpdater(viewModel, token.token).update() }
        }.show(childFragmentManager, null)
    } catch (e: Exception) {
        showToast(e.message ?: "unknown error.")
        dismissDialogs()
    }
}
