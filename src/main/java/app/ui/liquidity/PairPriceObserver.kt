/*
 * Turns each AccountPagePair change into the token on the other side of the pair, published
 * through a MediatorLiveData. Nothing is published while the pair is loading. A missing pair or a
 * failed load publishes null.
 */
package app.ui.liquidity

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.common.AccountPagePair
import app.common.data.Result2
import org.meltanor.walletv3.app.data.Token

internal class PairPriceObserver(
    private val liveData: MediatorLiveData<Token?>,
) : Observer<AccountPagePair> {
    override fun onChanged(value: AccountPagePair) {
        val pairState = value.pairState
        // Nothing is published while the pair is still loading
        if (pairState is Result2.Loading) {
            return
        }

        val token = when (pairState) {
            is Result2.Success -> {
                val metadata = pairState.value
                if (metadata == null) {
                    null
                } else {
                    // tokenState must already be a Success at this point, or the cast throws
                    // ClassCastException.
                    metadata.otherToken((value.tokenState as Result2.Success<Token>).value)
                }
            }

            is Result2.Failure -> null
            else -> throw NoWhenBranchMatchedException()
        }

        liveData.value = token
    }
}
