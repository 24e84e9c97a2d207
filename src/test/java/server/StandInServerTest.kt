/*
 * Plain JUnit tests that drive the StandInServer over HTTP with the app's own clients. Each test
 * instance starts a server and builds a Retrofit WalletService on its base URL, and stop shuts the
 * server down and clears the RPC URL property. The first test points Web3TransactionService at the
 * server, then sends an ETH transfer and a USDT contract call. It checks the layer-1 balances,
 * including the gas paid, and the layer-2 balance the call raises. The second test registers a
 * pubkey hash and signs two identical layer-2 transfers with ZksCryptoStandIn. The first transfer
 * moves balances, and the replayed nonce must come back as an error.
 */
package server

import app.callback.WalletService
import app.chain.Chain
import app.chain.ChainNetworkInfo
import app.chain.Web3TransactionService
import app.channel.utils.result.Result2
import app.json.JsonConfigRelaxed
import app.util.bits.TxSigner
import app.zks.crypto.MusigSignature
import app.zks.crypto.PrivateKey
import app.zks.crypto.PublicKey
import app.zks.crypto.ZksCryptoStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.meltanor.walletv3.tx.data.EthSignature
import org.meltanor.walletv3.tx.data.Signature
import org.meltanor.walletv3.tx.data.TxChangePubKey
import org.meltanor.walletv3.tx.data.TxChangePubKeyData
import org.meltanor.walletv3.tx.data.TxTransfer
import org.meltanor.walletv3.tx.data.TxTransferData
import org.web3j.crypto.Credentials
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.tx.gas.StaticEIP1559GasProvider
import org.web3j.tx.gas.StaticGasProvider
import org.web3j.utils.Numeric
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.math.BigInteger

/** The stand-in server driven over HTTP through the app's own web3j service and Retrofit interface. */
class StandInServerTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own server and fresh
     * balances.
     */
    private val server = StandInServer().start()
    private val me = Credentials.create(server.fundedPrivateKey)
    private val wallet = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
        .build().create(WalletService::class.java)
    private val eth = "0x0000000000000000000000000000000000000000"

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ChainNetworkInfo.RPC_URL_PROPERTY)
    }

    /**
     * Unwraps a Success; any other result fails the test with the result's own text.
     */
    private fun <T> Result2<T>.data() = (this as? Result2.Success)?.data ?: throw AssertionError(toString())

    @Test
    fun l1TransferAndErc20DepositReachBothLedgers() = runBlocking {
        // Set before Web3TransactionService is created so that it reaches this server; stop clears
        // it so later tests do not inherit the URL.
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        val web3 = Web3TransactionService()
        val other = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        val oneEth = BigInteger.TEN.pow(18)

        // Gas price 3,000,000,000 wei with a 21,000 gas limit.
        val hash = web3.sendContractTransaction(Chain.MAINNET, me, eth, other, oneEth,
            StaticGasProvider(BigInteger.valueOf(3_000_000_000), BigInteger.valueOf(21_000))).data()
        val receipt = web3.getWeb3j(Chain.MAINNET).ethGetTransactionReceipt(hash).send().transactionReceipt.get()
        assertTrue(receipt.isStatusOK)
        assertEquals(oneEth, web3.getTokenBalance(Chain.MAINNET, other, eth).data())
        // The sender pays the value plus gasUsed times effectiveGasPrice; at 21,000 gas and
        // 3,000,000,000 wei the fee would be 63,000,000,000,000 wei.
        val spent = oneEth + receipt.gasUsed * Numeric.decodeQuantity(receipt.effectiveGasPrice)
        // The funded account is expected to start with exactly 10 ETH.
        assertEquals(BigInteger.TEN * oneEth - spent, web3.getTokenBalance(Chain.MAINNET, me.address, eth).data())

        // approve, then depositERC20 into the rollup: EIP-1559 transactions moving 5 USDT to L2
        val usdt = wallet.getTokens("v3", 1).dataOrThrow().first { it.isUsdt() }
        // After the call, the L1 balance must be 9,995,000,000 units, which is 10,000,000,000 less
        // the 5,000,000 sent. The layer-2 balance must read "1005" as a decimal string.
        web3.sendContractCall(Chain.MAINNET, me, me.address, usdt.address, BigInteger.valueOf(5_000_000),
            StaticEIP1559GasProvider(1, BigInteger.valueOf(3_000_000_000), BigInteger.ONE, BigInteger.valueOf(200_000))).data()
        assertEquals(BigInteger.valueOf(9_995_000_000), web3.getTokenBalance(Chain.MAINNET, me.address, usdt.address).data())
        val l2 = wallet.getAccountBalances("v3", 1, me.address).dataOrThrow().balances.tokens
        assertEquals("1005", l2.first { it.id == usdt.id }.amount)
    }

    @Test
    fun l2TransferSignedWithTheZksStandInMovesBalances() = runBlocking {
        val tokens = wallet.getTokens("v3", 1).dataOrThrow()
        // The token list must match this exact order.
        assertEquals(listOf("ETH", "USDT", "ZKS"), tokens.map { it.symbol })
        val prices = wallet.getTokenPrices("v3", 1).dataOrThrow().associate { it.id to it.price }
        // Prices are keyed by token id; id 0 must be priced "2000".
        assertEquals("2000", prices[0])
        val usdt = tokens.first { it.isUsdt() }

        val from = server.fundedAddress
        val info = wallet.getAccountInfo("v3", 1, from).dataOrThrow()
        val ethSig = Numeric.toHexString(Sign.signPrefixedMessage("set key".toByteArray(), me.ecKeyPair).run { r + s + v })
        val pubKeyHash = "sync:" + TxSigner(server.fundedPrivateKey).pubKeyHash
        // The pubkey hash comes from TxSigner on the funded key with a "sync:" prefix, and it is
        // registered before any transfer is submitted.
        assertTrue(wallet.submitChangePubKey("v3", 1,
            TxChangePubKeyData(TxChangePubKey("ChangePubKey", info.id, from, pubKeyHash, info.nonce, ethSig))).success)

        // the layer-2 key and signature as the zks_crypto stand-in makes them
        val crypto = ZksCryptoStandIn()
        val key = PrivateKey.PrivateKeyByReference()
        val seed = Numeric.hexStringToByteArray(server.fundedPrivateKey)
        // The funded private key bytes are the seed. ZksCryptoStandIn returns 1 for seeds shorter
        // than 32 bytes, and these return codes are not checked.
        crypto.zks_crypto_private_key_from_seed(seed, seed.size.toLong(), key)
        val pub = PublicKey.PublicKeyByReference().also { crypto.zks_crypto_private_key_to_public_key(key, it) }
        val other = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        fun transfer(nonce: Int): TxTransferData {
            // Amount 2,500,000 and fee 500,000 in token units; the later balances read them at six
            // decimals, so the sender loses 3 (1000 to 997) and the receiver gets 2.5.
            val unsigned = TxTransfer("Transfer", info.id, from, other, usdt.id.toInt(), "2500000", "500000",
                usdt.id.toInt(), Chain.MAINNET.info.meltanorL2ChainId.toInt(), nonce)
            // The 32-byte SHA-256 of the transfer's toString is signed, well under
            // ZksCryptoStandIn's 256-byte message limit.
            val message = Hash.sha256(unsigned.toString().toByteArray())
            val sig = MusigSignature.MusigSignatureByReference()
            crypto.zks_crypto_sign_musig(key, message, message.size.toLong(), sig)
            val signed = unsigned.copy(signature = Signature(Numeric.toHexString(pub.data), Numeric.toHexString(sig.data)))
            return TxTransferData(signed, EthSignature("EthereumSignature", ethSig))
        }
        // The server must accept the transfer and return a hash starting with 0x.
        assertTrue(wallet.submitTransfer("v3", 1, transfer(info.nonce + 1)).dataOrThrow().startsWith("0x"))

        suspend fun usdtOf(address: String) =
            wallet.getAccountBalances("v3", 1, address).dataOrThrow().balances.tokens.first { it.id == usdt.id }.amount
        assertEquals("997", usdtOf(from))
        assertEquals("2.5", usdtOf(other))

        // a replayed nonce comes back as the server's error
        val replay = wallet.submitTransfer("v3", 1, transfer(info.nonce + 1))
        // Resubmitting the same nonce must fail with an error message that mentions the nonce.
        assertFalse(replay.success)
        assertTrue(replay.error!!.message, replay.error!!.message.contains("nonce"))
    }
}
