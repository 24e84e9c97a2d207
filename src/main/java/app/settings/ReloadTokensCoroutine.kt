/*
 * Reloads the token list for the current account's chain and stores it in tokensResult. The result
 * is stored as Success or Failure, so an observer of tokensResult gets either outcome.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.chain.Chain
import app.channel.utils.result.Result2
import app.ui.liquidity.dataOrThrow
import kotlinx.coroutines.launch
import app.log.Logger
import org.meltanor.walletv3.pages.settings.AddTokenViewModel

fun AddTokenViewModel.reload() {
    viewModelScope.launch {
        // Any exception from the repositories or from dataOrThrow lands in the catch, is logged
        // and becomes a Failure.
        tokensResult.value = try {
            val account = accountRepo.getCurrentAccount()
            // Without a selected account the mainnet token list is loaded.
            val tokens = tokenRepo.getTokenList(account?.chainId ?: Chain.MAINNET.chainId)
            Result2.Success(tokens.dataOrThrow())
        } catch (e: Exception) {
            Logger.error(e)
            Result2.Failure(e)
        }

    }
}
