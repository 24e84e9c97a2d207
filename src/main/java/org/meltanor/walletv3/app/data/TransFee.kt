/*
 * Holds the fee for each kind of wallet operation as text read by kotlinx.serialization. Each fee
 * getter turns its text into a BigDecimal on every read, and text that is not a number comes back
 * as zero.
 */
package org.meltanor.walletv3.app.data

import androidx.annotation.Keep
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TransFee(
	val transfer: String,
	val withdraw: String,
	val add_liquidity: String,
	val remove_liquidity: String,
	private val swap: String,
	private val nft_mint: String,
	private val nft_transfer: String,
	private val nft_approve: String,
	private val nft_exchange: String,
	private val nft_withdraw: String,
	private val fast_withdraw: String
) {
    /**
     * This is parsed again on every read and never cached. For example, "0.0015" gives 0.0015,
     * while "abc" gives BigDecimal.ZERO instead of throwing.
     */
    val feeTransfer: BigDecimal
    	get() = transfer.toBigDecimalOrNull() ?: BigDecimal.ZERO
    
    val feeWithdraw: BigDecimal
        get() = withdraw.toBigDecimalOrNull() ?: BigDecimal.ZERO

    val feeAddLiquidity: BigDecimal
        get() = add_liquidity.toBigDecimalOrNull() ?: BigDecimal.ZERO
    
    val feeRemoveLiquidity: BigDecimal
        get() = remove_liquidity.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * swap and every field after it are private, so code outside the class reads them only through
     * these getters.
     */
    val feeSwap: BigDecimal
        get() = swap.toBigDecimalOrNull() ?: BigDecimal.ZERO
    
	val feeNFTMint: BigDecimal
        get() = nft_mint.toBigDecimalOrNull() ?: BigDecimal.ZERO
    
    val feeNFTTransfer: BigDecimal
        get() = nft_transfer.toBigDecimalOrNull() ?: BigDecimal.ZERO

    val feeNFTApprove: BigDecimal
        get() = nft_approve.toBigDecimalOrNull() ?: BigDecimal.ZERO

	val feeNFTExchange: BigDecimal
        get() = nft_exchange.toBigDecimalOrNull() ?: BigDecimal.ZERO
	
	val feeNFTWithdraw: BigDecimal
        get() = nft_withdraw.toBigDecimalOrNull() ?: BigDecimal.ZERO
	
	val feeFastWithdraw: BigDecimal
        get() = fast_withdraw.toBigDecimalOrNull() ?: BigDecimal.ZERO
	
}
