package app.util.bits

import org.meltanor.walletv3.tx.data.EthSignature
import org.web3j.crypto.Credentials
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The layer-1 wallet's signer: each operation is written out as a text message, one "name: value"
 * line per field under the operation's title, and signed with the account's private key as an
 * Ethereum personal message (EIP-191), so the signer's address can be recovered from it.
 */
class MeltaNorSigner(privateKey: String) : TransactionSigner {
    private val credentials = Credentials.create(privateKey)

    private fun sign(message: ByteArray): EthSignature {
        val data = Sign.signPrefixedMessage(message, credentials.ecKeyPair)
        val bytes = data.r + data.s + data.v
        return EthSignature("EthereumSignature", Numeric.toHexString(bytes))
    }

    private fun sign(title: String, vararg fields: Pair<String, Any?>): EthSignature =
        sign(fields.joinToString("\n", prefix = title) { (name, value) -> "\n$name: $value" }.toByteArray())

    override fun signPersonalMessage(message: String, isHex: Boolean): EthSignature =
        sign(if (isHex) Numeric.hexStringToByteArray(message) else message.toByteArray())

    override fun signCancelTransaction(token: Int, nonce: Int, type: String) =
        sign("Cancel", "Token" to token, "Nonce" to nonce, "Type" to type)

    override fun signTransferNft(token: Int, factoryId: BigInteger, nonce: Int, timestamp: Long, tokenAddress: String, toAccount: String, feeAmount: BigDecimal) =
        sign("TransferNFT", "Token" to token, "Factory" to factoryId, "Nonce" to nonce, "Time" to timestamp,
            "Contract" to tokenAddress, "To" to toAccount, "Fee" to feeAmount.toPlainString())

    override fun signCancelOrder(currentContract: Int, orderId: BigInteger, nonce: Int, timestamp: Long, addressFrom: String, zksAddressFrom: String, feeAmount: BigDecimal) =
        sign("CancelOrder", "Contract" to currentContract, "Order" to orderId, "Nonce" to nonce, "Time" to timestamp,
            "From" to addressFrom, "L2 from" to zksAddressFrom, "Fee" to feeAmount.toPlainString())

    override fun signOrder(currentContract: Int, nonce: Int, timestamp: Long, sellToken: String, buyToken: String, addressFrom: String, zksAddressFrom: String,
                           sellAmount: BigDecimal, buyAmount: BigDecimal, price: BigDecimal, targetCurrency: String, feeAmount: BigDecimal) =
        sign("Order", "Contract" to currentContract, "Nonce" to nonce, "Time" to timestamp, "Sell" to sellToken, "Buy" to buyToken,
            "From" to addressFrom, "L2 from" to zksAddressFrom, "Sell amount" to sellAmount.toPlainString(),
            "Buy amount" to buyAmount.toPlainString(), "Price" to price.toPlainString(), "Currency" to targetCurrency,
            "Fee" to feeAmount.toPlainString())

    override fun signRemoveLiquidity(currentContract: Int, nonce: Int, timestamp: Long, lowerToken: String, higherToken: String, tokenAmount: BigDecimal, toAccount: String, feeAmount: BigDecimal) =
        sign("RemoveLiquidity", "Contract" to currentContract, "Nonce" to nonce, "Time" to timestamp, "Token A" to lowerToken,
            "Token B" to higherToken, "Amount" to tokenAmount.toPlainString(), "To" to toAccount, "Fee" to feeAmount.toPlainString())

    override fun signTrade(currentContract: Int, nonce: Int, timestamp: Long, sellToken: String, buyToken: String, addressFrom: String,
                           sellAmount: BigDecimal, buyAmount: BigDecimal, zksToAccount: String, feeAmount: BigDecimal) =
        sign("Trade", "Contract" to currentContract, "Nonce" to nonce, "Time" to timestamp, "Sell" to sellToken, "Buy" to buyToken,
            "From" to addressFrom, "Sell amount" to sellAmount.toPlainString(), "Buy amount" to buyAmount.toPlainString(),
            "To" to zksToAccount, "Fee" to feeAmount.toPlainString())

    override fun signAddLiquidity(contract: Int, nonce: Int, timestamp: Long, lowerToken: String, higherToken: String, feeToken: String, zkAccount: String,
                                  amountWei: BigDecimal, amountTknWei: BigDecimal, lowerTokenLiquidityAmount: BigDecimal,
                                  higherTokenLiquidityAmount: BigDecimal, sign: String, feeAmount: BigDecimal) =
        sign("AddLiquidity", "Contract" to contract, "Nonce" to nonce, "Time" to timestamp, "Token A" to lowerToken,
            "Token B" to higherToken, "Fee token" to feeToken, "Account" to zkAccount, "Amount A" to amountWei.toPlainString(),
            "Amount B" to amountTknWei.toPlainString(), "Min A" to lowerTokenLiquidityAmount.toPlainString(),
            "Min B" to higherTokenLiquidityAmount.toPlainString(), "Sign" to sign, "Fee" to feeAmount.toPlainString())

    override fun signSwap(tokenType: String, currentContract: Int, nonce: Int, timestamp: Long, addressFrom: BigInteger, currencyType: String,
                          fee: BigDecimal, zksFrom: String, amountIn: BigDecimal) =
        sign("Swap", "Token" to tokenType, "Contract" to currentContract, "Nonce" to nonce, "Time" to timestamp,
            "From" to addressFrom, "Currency" to currencyType, "Fee" to fee.toPlainString(), "L2 from" to zksFrom,
            "Amount" to amountIn.toPlainString())

    override fun signWithdraw(currentContract: Int, nonce: Int, timestamp: Long, factoryId: BigInteger, tokenType: String, nonceString: String,
                              wei: BigDecimal, addressFrom: String, gasfee: BigDecimal) =
        sign("Withdraw", "Contract" to currentContract, "Nonce" to nonce, "Time" to timestamp, "Factory" to factoryId,
            "Token" to tokenType, "Nonce text" to nonceString, "Amount" to wei.toPlainString(), "From" to addressFrom,
            "Fee" to gasfee.toPlainString())

    override fun signApprove(currentContract: Int, nonce: Int, timestamp: Long, tokenType: String, wei: BigDecimal, nonceString: String,
                             contract: String, gasfee: BigDecimal) =
        sign("Approve", "Contract" to currentContract, "Nonce" to nonce, "Time" to timestamp, "Token" to tokenType,
            "Amount" to wei.toPlainString(), "Nonce text" to nonceString, "Spender" to contract, "Fee" to gasfee.toPlainString())

    override fun signDeposit(currentContract: Int, nonce: Int, timestamp: Long, tokenId: Int, tokenType: String, addressFrom: String, wei: BigDecimal) =
        sign("Deposit", "Contract" to currentContract, "Nonce" to nonce, "Time" to timestamp, "Token id" to tokenId,
            "Token" to tokenType, "From" to addressFrom, "Amount" to wei.toPlainString())
}
