/*
 * Turns a pick in the fee-token dialog into a view-model call by launching OnFeeTokenCoroutine in
 * viewModelScope with the chosen entry's token.
 */
package app.transfer.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.meltanor.walletv3.app.data.TokenWithPrice

internal class FeeTokenSelectedCallback(
    private val fragment: TransferNftL2Fragment,
) : (TokenWithPrice) -> Unit {
    override fun invoke(feeToken: TokenWithPrice) {
        fragment.viewModel.apply {
            viewModelScope.launch { OnFeeTokenCoroutine(this@apply, feeToken.token)() }
        }
    }
}
