/*
 * Loads token prices for a user and narrows them to the payment tokens, passing Loading and
 * Failure results through unchanged.
 */
package app.deposit.flow

import app.channel.utils.result.Result2
import org.meltanor.walletv3.app.data.Token

class EcoTokenFilterJob(
    private val fragment: EcoDepositFragment,
) : suspend (Long) -> Result2<List<Token>> {
    override suspend fun invoke(userId: Long): Result2<List<Token>> = when (val tokenPriceOutcome = fragment.viewModel.tokenRepo.getTokenPrices(userId)) {
        is Result2.Loading -> tokenPriceOutcome
        is Result2.Failure -> tokenPriceOutcome
        else -> {
            // Assumes any other result is a success. It keeps entries whose token is Zks, USDT or
            // the platform token, in their original order, and returns only the Token objects; an
            // empty price list gives an empty success.
            val paymentTokensOutcome = Result2.Success((tokenPriceOutcome as Result2.Success).data.let { tokenPrices ->
                tokenPrices.filter { x ->
                    x.token.isZks() || x.token.isUsdt() || x.token.isPlatformToken
                }.map { x -> x.token }
            })
            paymentTokensOutcome
        }
    }
}
