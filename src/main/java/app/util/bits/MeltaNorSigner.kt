/*
 * Each public signing method lists its operation's fields and passes them to the vararg sign. That
 * sign turns the title and the fields into text and then bytes. The byte sign signs those bytes
 * with the account's key pair and wraps the hex result in an EthSignature. The exact text is what
 * gets signed, including the title, the field names, their order and how each value prints, so any
 * change there gives a different signature for the same operation.
 */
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
    /**
     * Builds the key pair once from the hex private key; every signature from this instance uses
     * it.
     */
    private val credentials = Credentials.create(privateKey)

    /**
     * Concatenates r, then s, then v into one byte array, and a verifier that splits the hex
     * expects that order. The same r, s, v layout is used for plain messages and for operations.
     */
    private fun sign(message: ByteArray): EthSignature {
        val data = Sign.signPrefixedMessage(message, credentials.ecKeyPair)
        val bytes = data.r + data.s + data.v
        return EthSignature("EthereumSignature", Numeric.toHexString(bytes))
    }

    /**
     * Values go in through string templates, so Int and BigInteger print in decimal. BigDecimal
     * values are passed as toPlainString so that 1E+3 prints as 1000 rather than in exponent form;
     * scale is kept, so 1.5 and 1.50 give different texts and different signatures.
     */
    private fun sign(title: String, vararg fields: Pair<String, Any?>): EthSignature =
        sign(fields.joinToString("\n", prefix = title) { (name, value) -> "\n$name: $value" }.toByteArray())

    /**
     * With isHex the message is decoded from hex and its raw bytes are signed; otherwise the
     * string's UTF-8 bytes are signed.
     */
    override fun signPersonalMessage(message: String, isHex: Boolean): EthSignature =
        sign(if (isHex) Numeric.hexStringToByteArray(message) else message.toByteArray())

    /** A plain-text personal message, as the NFT mint and profile view models sign it. */
    fun signMessage(message: String) = signPersonalMessage(message, false)

    override fun signCancelTransaction(accountId: Int, nonce: Int, newPubKeyHash: String) =
        sign("Cancel", "Account id" to accountId, "Nonce" to nonce, "New pub key hash" to newPubKeyHash)

    /**
     * Has the same parameters and fields as signCancelOrder; only the title differs, so the two
     * operations never share a signature.
     */
    override fun signTransferNft(accountId: Int, nftId: BigInteger, nonce: Int, chainId: Long, toAddress: String, feeToken: String, fee: BigDecimal) =
        sign("TransferNFT", "Account id" to accountId, "Nft id" to nftId, "Nonce" to nonce, "Chain id" to chainId,
            "To address" to toAddress, "Fee token" to feeToken, "Fee" to fee.toPlainString())

    override fun signCancelOrder(accountId: Int, nftId: BigInteger, nonce: Int, chainId: Long, toAddress: String, feeToken: String, fee: BigDecimal) =
        sign("CancelOrder", "Account id" to accountId, "Nft id" to nftId, "Nonce" to nonce, "Chain id" to chainId,
            "To address" to toAddress, "Fee token" to feeToken, "Fee" to fee.toPlainString())

    /**
     * The fields follow the parameter order, with liquidity and both minimums as plain decimal
     * strings.
     */
    override fun signOrder(accountId: Int, nonce: Int, chainId: Long, tokenA: String, tokenB: String, lpToken: String, pair: String,
                           amountLiquidity: BigDecimal, amountAMin: BigDecimal, amountBMin: BigDecimal, feeToken: String, fee: BigDecimal) =
        sign("Order", "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId, "Token a" to tokenA, "Token b" to tokenB,
            "Lp token" to lpToken, "Pair" to pair, "Amount liquidity" to amountLiquidity.toPlainString(),
            "Amount a min" to amountAMin.toPlainString(), "Amount b min" to amountBMin.toPlainString(), "Fee token" to feeToken,
            "Fee" to fee.toPlainString())

    override fun signRemoveLiquidity(accountId: Int, nonce: Int, chainId: Long, token: String, recipient: String, amount: BigDecimal, feeToken: String, fee: BigDecimal) =
        sign("RemoveLiquidity", "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId, "Token" to token,
            "Recipient" to recipient, "Amount" to amount.toPlainString(), "Fee token" to feeToken, "Fee" to fee.toPlainString())

    /**
     * amountOutMin is signed as given, so any slippage reduction has to be applied before this
     * call.
     */
    override fun signTrade(accountId: Int, nonce: Int, chainId: Long, tokenIn: String, tokenOut: String, pair: String,
                           amountIn: BigDecimal, amountOutMin: BigDecimal, feeToken: String, fee: BigDecimal) =
        sign("Trade", "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId, "Token in" to tokenIn, "Token out" to tokenOut,
            "Pair" to pair, "Amount in" to amountIn.toPlainString(), "Amount out min" to amountOutMin.toPlainString(),
            "Fee token" to feeToken, "Fee" to fee.toPlainString())

    override fun signAddLiquidity(accountId: Int, nonce: Int, chainId: Long, tokenA: String, tokenB: String, lpToken: String, pair: String,
                                  amountDesiredA: BigDecimal, amountDesiredB: BigDecimal, amountAMin: BigDecimal,
                                  amountBMin: BigDecimal, feeToken: String, fee: BigDecimal) =
        sign("AddLiquidity", "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId, "Token a" to tokenA,
            "Token b" to tokenB, "Lp token" to lpToken, "Pair" to pair, "Amount desired a" to amountDesiredA.toPlainString(),
            "Amount desired b" to amountDesiredB.toPlainString(), "Amount a min" to amountAMin.toPlainString(),
            "Amount b min" to amountBMin.toPlainString(), "Fee token" to feeToken, "Fee" to fee.toPlainString())

    /**
     * Unlike the other operations, From comes first, before the account id.
     */
    override fun signSwap(from: String, accountId: Int, nonce: Int, chainId: Long, exchangeId: BigInteger, exchangeToken: String,
                          exchangeAmount: BigDecimal, feeToken: String, fee: BigDecimal) =
        sign("Swap", "From" to from, "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId,
            "Exchange id" to exchangeId, "Exchange token" to exchangeToken, "Exchange amount" to exchangeAmount.toPlainString(), "Fee token" to feeToken,
            "Fee" to fee.toPlainString())

    /**
     * globalId is a BigInteger and prints in decimal, with no hex prefix.
     */
    override fun signWithdraw(accountId: Int, nonce: Int, chainId: Long, globalId: BigInteger, token: String, address: String,
                              amount: BigDecimal, feeToken: String, fee: BigDecimal) =
        sign("Withdraw", "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId, "Global id" to globalId,
            "Token" to token, "Address" to address, "Amount" to amount.toPlainString(), "Fee token" to feeToken,
            "Fee" to fee.toPlainString())

    /**
     * Amount comes before Token here, the reverse of the order in signWithdraw.
     */
    override fun signApprove(accountId: Int, nonce: Int, chainId: Long, spender: String, amount: BigDecimal, token: String,
                             feeToken: String, fee: BigDecimal) =
        sign("Approve", "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId, "Spender" to spender,
            "Amount" to amount.toPlainString(), "Token" to token, "Fee token" to feeToken, "Fee" to fee.toPlainString())

    /**
     * account is a separate Int field signed as Account, in addition to the Account id.
     */
    override fun signDeposit(accountId: Int, nonce: Int, chainId: Long, account: Int, contentHash: String, feeToken: String, fee: BigDecimal) =
        sign("Deposit", "Account id" to accountId, "Nonce" to nonce, "Chain id" to chainId, "Account" to account,
            "Content hash" to contentHash, "Fee token" to feeToken, "Fee" to fee.toPlainString())
}
