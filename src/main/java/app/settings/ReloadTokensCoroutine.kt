package app.settings

import androidx.lifecycle.viewModelScope
import app.wallet.core.config.Chain
import app.wallet.core.model.result.Result2
import app.ui.liquidity.AmountFormatter
import kotlinx.coroutines.launch
import logging.log.Logger
import org.meltanor.walletv3.pages.settings.AddTokenViewModel

fun AddTokenViewModel.reload() {
    viewModelScope.launch {
        // Either outcome replaces the saved value, so observers see a failure instead of stale
        // tokens.
        savedLiveData.value = try {
            val account = accountRepository.getSelectedAccount()
            // Without a selected account the mainnet token list is loaded.
            val tokens = tokenRepository.getTokens(account?.chainId ?: Chain.MAINNET.chainId)
            Result2.Success(AmountFormatter.requireValue(tokens))
        } catch (e: Exception) {
            Logger.error(e)
            Result2.Failure(e)
        }

    }
}
