/*
 * Shows a loading dialog while fee-token prices load and then opens a token picker. The picked
 * token goes to the view model's onFeeToken in the view model's scope, and any failure is shown as
 * a toast.
 */
package app.withdraw

import androidx.lifecycle.viewModelScope
import app.nft.attribute.TokenSelectDialog
import app.repository.TokenBalance
import app.ui.liquidity.dataOrThrow as unwrap
import kotlinx.coroutines.launch

suspend fun NftWithdrawFragment.withdrawNftInteractionsCoroutine(token: TokenBalance) {
    showDialog()
    try {
        // A failed load is expected to throw here, which reaches the catch block below.
        val prices = viewModel.feeTokenPrices().unwrap()
        dismissDialogs()
        TokenSelectDialog(prices, token.value, token.token.id) {
            viewModel.viewModelScope.launch {
                viewModel.onFeeToken(it.token)
            }
        }
                .show(childFragmentManager, null)
    } catch (e: Exception) {
        showToast(e.message ?: "unknown error.")
        dismissDialogs()
    }
}
