/*
 * Selects the swap's input token, asking for a risk confirmation first when needed. It reads the
 * account from the view model's repository, then switches to the main dispatcher to either call
 * onSelectTokenIn directly or open a ConfirmDialog whose action makes the same call.
 */
package app.swap.ui

import app.gas.popup.ConfirmDialog
import app.gas.popup.DetailRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.meltanor.walletv3.R
import org.meltanor.walletv3.app.data.Token

class TokenInSelectPrompt(
    private val fragment: SwapFragment,
    private val token: Token
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // With no account, the method returns and the token is not selected.
        val account = viewModel.accountRepository.getAccount() ?: return
        // invoke returns after launching, so selection happens later on the main thread, where the
        // dialog must be built.
        scope.launch(Dispatchers.Main) {
            // Unapproved tokens the account has not added need a risk confirmation first
            if (token.approved || account.addedTokens.contains(token.id)) {
                fragment.viewModel.onSelectTokenIn(token)
            } else {
                ConfirmDialog(fragment.requireActivity()) {}.show(
                    fragment.requireActivity(), fragment.requireView(), fragment.getString(R.string.add_token),
                    listOf(DetailRow(token.symbol, fragment.getString(R.string.un_approved_risk_tips))), {
                    // This is the same selection as the direct branch, deferred to the lambda
                    // given to ConfirmDialog.show.
                    fragment.viewModel.onSelectTokenIn(token)
                }, fragment.getString(R.string.add_token))
            }
        }
    }
}
