/*
 * Callback given to the token picker in the add flow: it rebuilds the picked TokenWithPrice as a
 * Token from six of its fields and saves it as fee token.
 */
package app.ui.liquidity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenWithPrice

class AddLiquidityFeeTokenHandler(
    private val fragment: AddLiquidityFragment
) : Function1<TokenWithPrice, Unit> {

    override fun invoke(feeToken: TokenWithPrice) {
        val model = fragment.viewModel

        // The save is launched in the view model's scope, so invoke returns at once.
        model.viewModelScope.launch {
            AddLiquidityFeeTokenCoroutine(
                model,
                Token(
                    feeToken.id,
                    feeToken.address,
                    feeToken.decimals,
                    feeToken.symbol,
                    feeToken.icon,
                    feeToken.approved
                )
            ).run()
        }
    }

}
