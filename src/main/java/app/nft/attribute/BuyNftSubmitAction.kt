package app.nft.attribute

import android.widget.Toast
import app.channel.utils.Resource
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
) {


    suspend fun submit() {
        val wrapper = dialog.wrapper
        val l2Info = wrapper.l2Info
        // An unparseable amount is treated as zero.
        val l2SelectPrice = dialog.wrapper.l2Info.approvedTokenAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // Throws IllegalStateException when no approve token is set.
        val symbol = checkNotNull(dialog.wrapper.approveToken?.token)
        val swapToken = checkNotNull(dialog.wrapper.approveToken)
        // Maximum pay in token units is the fee converted by token price plus 2.5% of the price
        // grossed up by 0.975. For example, price 97.5 gives v = 100 and 2.5. A fee of 1 at price
        // 2 adds 0.5, for 3.0 in total.
        val defaultPayPrice = (dialog.wrapper.l2Info.approvedTokenAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO).let {
            val v = it.divide("0.975".toBigDecimal(), checkNotNull(dialog.wrapper.approveToken).decimals, RoundingMode.HALF_DOWN)
            if (swapToken.priceDecimal != BigDecimal.ZERO) {
                fee.divide(swapToken.priceDecimal, swapToken.decimals, RoundingMode.HALF_DOWN) + v * "0.025".toBigDecimal()
            } else {
                BigDecimal.ZERO + v * "0.025".toBigDecimal()
            }
        }

        val value = symbol.intoAmount(defaultPayPrice)

        val exchange = TxComponentNFTExchange(
            account = account,
            globalId = l2Info.globalId,
            minter = l2Info.creator,
            seller = l2Info.owner,
            currency = checkNotNull(dialog.wrapper.approveToken?.token),
            price = checkNotNull(dialog.wrapper.approveToken?.token).intoAmount(l2SelectPrice),
            buyerToken = checkNotNull(dialog.wrapper.approveToken?.token),
            buyerTokenMax = value,
            amountETH = BigInteger.ZERO
        )

        val result = dialog.wallet.execute(exchange)
        // Hidden before branching so the loading state clears on both outcomes.
        dialog.hideLoading()
        when (result) {
            is Resource.Result.ResultSuccess -> {
                dialog.onSuccess(result.value)
                dialog.dismiss()
            }
            is Resource.Result.Failure -> {
                Toast.makeText(dialog.requireActivity(), result.throwable.message ?: "unknown error", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
