package app.settings

import androidx.lifecycle.viewModelScope
import app.ui.liquidity.AmountFormatter
import kotlinx.coroutines.launch
import org.meltanor.walletv3.pages.settings.AddTokenViewModel

/**
 * Does nothing until an account result is present; cancelled with the view model.
 */
fun AddTokenViewModel.remove(tokenId: Long) {
    viewModelScope.launch {
        accountResult.value?.let {
            // An account result that yields no value ends the coroutine without removing.
            val account = AmountFormatter.extractValue(it) ?: return@launch
            accountRepository.removeToken(account, tokenId)
        }

    }
}
