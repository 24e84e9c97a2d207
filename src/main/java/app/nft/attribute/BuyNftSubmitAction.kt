/*
 * Submits an NFT purchase from the buy dialog. It works out a pay amount from the approved-token
 * amount and the fee, builds a TxComponentNFTExchange and passes it to the dialog's wallet, then
 * reports the result through the dialog. Being a suspend function of a CoroutineScope, it has to
 * run inside a coroutine. If the wrapper has no approveToken, checkNotNull throws
 * IllegalStateException before anything is sent.
 */
package app.nft.attribute

import android.widget.Toast
import app.channel.utils.result.Result
import kotlinx.coroutines.CoroutineScope
import app.transaction.component.TxComponentNFTExchange
import org.meltanor.walletv3.database.Account
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

@Suppress("EXPERIMENTAL_API_USAGE")
internal class BuyNftSubmitAction(
    private val dialog: BuyNftDialog,
    private val account: Account,
    private val fee: BigDecimal
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val wrapper = dialog.wrapper
        val l2Info = wrapper.l2Info
        // If the amount string does not parse, it counts as zero, here and again in the pay price.
        val l2SelectPrice = dialog.wrapper.l2Info.approvedTokenAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val symbol = checkNotNull(dialog.wrapper.approveToken?.token)
        val swapToken = checkNotNull(dialog.wrapper.approveToken)
        val defaultPayPrice = (dialog.wrapper.l2Info.approvedTokenAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO).let {
            // Example: with approvedTokenAmount 97.5 and 2 token decimals, v = 97.5 / 0.975 =
            // 100.00, so the share added below is 100.00 × 0.025 = 2.5.
            val v = it.divide("0.975".toBigDecimal(), checkNotNull(dialog.wrapper.approveToken).decimals, RoundingMode.HALF_DOWN)
            if (swapToken.priceDecimal != BigDecimal.ZERO) {
                // Dividing fee by priceDecimal turns the fee into token units at the token's
                // scale. A price equal to BigDecimal.ZERO drops this term rather than divide by
                // zero.
                fee.divide(swapToken.priceDecimal, swapToken.decimals, RoundingMode.HALF_DOWN) + v * "0.025".toBigDecimal()
            } else {
                BigDecimal.ZERO + v * "0.025".toBigDecimal()
            }
        }

        val value = symbol.intoAmount(defaultPayPrice)

        // minter, seller, currency, price, buyer token and its maximum, amountETH
        val exchange = TxComponentNFTExchange(
            account,
            l2Info.globalId,
            l2Info.creator,
            l2Info.owner,
            checkNotNull(dialog.wrapper.approveToken?.token),
            checkNotNull(dialog.wrapper.approveToken?.token).intoAmount(l2SelectPrice),
            checkNotNull(dialog.wrapper.approveToken?.token),
            value,
            BigInteger.ZERO
        )

        // exchangeNFT suspends. The dialogs are dismissed whatever the result, and only a success
        // passes the returned value to onSuccess.
        val result = dialog.wallet.exchangeNFT(exchange)
        dialog.dismissAll()
        when (result) {
            is Result.ResultSuccess -> {
                dialog.onSuccess(result.value)
                dialog.dismiss()
            }
            is Result.Failure -> {
                // A failure shows a short toast with the throwable's message, or a fixed text when
                // the message is null.
                Toast.makeText(dialog.requireActivity(), result.throwable.message ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
