/*
 * Removes a token from the account held in accountResult, on the view model's coroutine scope.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.ui.liquidity.dataOrNull
import kotlinx.coroutines.launch
import org.meltanor.walletv3.pages.settings.AddTokenViewModel

fun AddTokenViewModel.remove(tokenId: Long) {
    viewModelScope.launch {
        accountResult.value?.let {
            // The removal is skipped when accountResult is unset or holds no data.
            val account = it.dataOrNull() ?: return@launch
            accountRepo.removeToken(account, tokenId)
        }

    }
}
