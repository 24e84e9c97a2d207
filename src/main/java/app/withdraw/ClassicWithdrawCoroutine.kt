package app.withdraw

import app.nft.attribute.TokenSelectDialog
import app.repository.TokenBalance
import org.meltanor.walletv3.app.data.TokenWithPrice

private suspend fun ClassicWithdrawFragment.selectFeeToken(balance: TokenBalance) {
    showDialog()
    try {
        val prices = viewModel.requestFeeTokenPrices().stateOrThrow()
        // Close the loading dialog before the picker opens; the catch path closes it too, so it
        // never stays up.
        dismissDialogs()
        TokenSelectDialog(
            prices,
            balance.value,
            balance.token.id, {
                // The cast assumes every picked item comes from the TokenWithPrice list passed
                // above.
                val token = (it as TokenWithPrice).token
                viewModel.tryUpdateFeeTokenId(token)
            }
        ).show(childFragmentManager, null)
    } catch (e: Exception) {
        showToast(e.message ?: "unknown error.")
        dismissDialogs()
    }
}
