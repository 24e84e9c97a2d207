package app.swap.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.utils.data.Result.Failure
import org.meltanor.walletv3.utils.data.Result.Loading
import org.meltanor.walletv3.utils.data.Result.Success

/**
 * Sets the token paired with the selected one, derived from the mapper result.
 */
class TokenObserver(private val tokenLiveData: MediatorLiveData<Token>) : Observer<AccountPagePair> {
    override fun onChanged(t: AccountPagePair) {
        this.tokenLiveData.value = when (val mapperResult = t.mapperResult) {
            is Success<Mapper?> -> {
                // On mapper success, tokenResult is cast as a success, so it must already be a
                // success whenever the mapper is.
                mapperResult.value?.getOtherToken((t.tokenResult as Success<Token>).value)
            }
            is Failure -> {
                null
            }
            is Loading -> {
                // While loading, the previous value is kept instead of being cleared.
                return
            }
        }
    }
}
