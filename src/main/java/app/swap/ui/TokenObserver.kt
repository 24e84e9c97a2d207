/*
 * Updates a token LiveData from a pair of results. The token comes from the second result's
 * metadata, through getOtherToken applied to the first result's token.
 */
package app.swap.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.AccountPagePair
import app.channel.utils.result.Result2
import app.channel.utils.result.Result2.Failure
import app.channel.utils.result.Result2.Loading
import app.channel.utils.result.Result2.Success
import org.meltanor.walletv3.app.data.Token

class TokenObserver(private val tokenLiveData: MediatorLiveData<Token?>) : Observer<AccountPagePair<Result2<Token>, Result2<SwapLpMeta?>>> {
    override fun onChanged(t: AccountPagePair<Result2<Token>, Result2<SwapLpMeta?>>) {
        this.tokenLiveData.value = when (val mapperResult = t.second) {
            is Success -> {
                // This requires first to be a Success whenever second is, or the cast throws. Null
                // metadata yields a null token.
                mapperResult.data?.getOtherToken((t.first as Success<Token>).data)
            }
            is Failure -> {
                null
            }
            is Loading -> {
                // Returns without assigning, so the previous value stays in place while loading.
                return
            }
        }
    }
}
