package app.deposit.flow

import app.model.result.Result2
import org.meltanor.walletv3.app.data.TokenWithPrice

/**
 * Narrows fetched token prices to the tokens that can be used for payment.
 */
class EcoTokenFilterJob(
    private val fragment: EcoDepositFragment,
) {
    /**
     * Loading and Failure results are returned unchanged. Only a success is mapped, to keep ZKS,
     * USDT and platform tokens, without their prices.
     */
    suspend fun run(userId: Long) = when (val tokenPriceOutcome = fragment.viewModel.apiService.fetchTokenPrices(userId)) {
        is Result2.Loading -> tokenPriceOutcome
        is Result2.Failure -> tokenPriceOutcome
        else -> {
            // If no token matches, the result is a success holding an empty list.
            val paymentTokensOutcome = tokenPriceOutcome.whenSuccess { tokenPrices ->
                tokenPrices.filter { x ->
                    x.token.isZks || x.token.isUsdt || x.token.isPlatformToken
                }.map { x -> x.token }
            }
            paymentTokensOutcome
        }
    }
}
