/*
 * Shows a progress dialog and loads fee-token prices. On success it opens a token picker with the
 * current balance's token preselected. On failure it shows the error as a toast, and the dialog is
 * dismissed on both paths.
 */
package app.withdraw

import androidx.lifecycle.viewModelScope
import app.nft.attribute.TokenSelectDialog
import app.ui.liquidity.dataOrThrow
import kotlinx.coroutines.launch
import app.repository.TokenBalance
import org.meltanor.walletv3.app.data.TokenWithPrice

suspend fun ClassicWithdrawFragment.selectFeeToken(balance: TokenBalance) {
    showDialog()
    try {
        val prices = viewModel.feeTokenPrices().dataOrThrow()
        dismissDialogs()
        TokenSelectDialog(
            prices,
            balance.value,
            balance.token.id, {
                val token = (it as TokenWithPrice).token
                // The picker callback is not a suspend context, so onFeeToken is launched in
                // viewModelScope.
                viewModel.viewModelScope.launch { viewModel.onFeeToken(token) }
            }
        ).show(childFragmentManager, null)
    } catch (e: Exception) {
        showToast(e.message ?: "unknown error.")
        dismissDialogs()
    }
}
