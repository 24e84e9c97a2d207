/*
 * Shows a loading dialog, loads tokens through the view model, then opens a token picker for the
 * remove flow. The picker gets that list, the pool's balance and token id, and the remove-side fee
 * token handler.
 */
package app.ui.liquidity

import app.nft.attribute.TokenSelectDialog
import app.repository.TokenBalance

class RemoveLiquidityTokenSelectCoroutine(
    private val fragment: RemoveLiquidityFragment,
    private val pool: TokenBalance
) {
    suspend fun run() {
        fragment.showDialog()

        try {
            val result =
                    fragment.viewModel.loadTokens()

            val tokens = FormatUtils.extractList(result)

            fragment.dismissDialogs()

            TokenSelectDialog(tokens,
                    pool.balance,
                    pool.token.id,
                    RemoveLiquidityFeeTokenHandler(
                        fragment
                    )
            )
                    .show(fragment.childFragmentManager, null)
        } catch (e: Exception) {
            // Any exception shows its message or a fixed text, and the loading dialog is closed on
            // this path too.
            fragment.showToast(e.message ?: "unknown error.")
            fragment.dismissDialogs()
        }
    }
}
