/*
 * Builds AssetRepositoryImpl from real token repositories over an in-memory database. Its
 * WalletService is a reflective proxy that serves fixed layer-2 balances, prices, tokens and
 * pairs. Its Web3 node is a proxy that throws on any call. refreshAccountState runs first with no
 * account saved and then with one. The layer-2 result is checked token by token: raw amounts
 * scaled by decimals, decimal amounts, and dollar values derived from the price lists.
 */
package app.repository

import androidx.room.Room
import app.callback.WalletService
import app.chain.Web3ServiceRepository
import app.channel.utils.result.Result2
import app.errors.MissingAccountError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.app.data.AccountBalances
import org.meltanor.walletv3.app.data.AssetOutline
import org.meltanor.walletv3.app.data.Balances
import org.meltanor.walletv3.app.data.IdAmount
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.PairPrice
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.app.data.TokenPrice
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.network.MeltaNorResponse
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class AssetRepositoryImplTest {
    private lateinit var db: AppDatabase
    /**
     * Each service call appends its method name and first argument, so the test can check which
     * API version was sent.
     */
    private val paths = mutableListOf<String>()

    private val eth = Token(0, "0x0000000000000000000000000000000000000000", 18, "ETH", "eth.png", true)
    private val usdt = Token(1, "0xdac17f958d2ee523a2206206994597c13d831ec7", 6, "USDT", "usdt.png", true)
    /**
     * Pair 7 joins token 0 (ETH) and token 1 (USDT), the two tokens the expected LiquidityPosition
     * names.
     */
    private val ethUsdt = LPToken(7, "0x00000000000000000000000000000000000000aa", 18, "ETH-USDT", 0, 1, false)

    /** The layer-2 server: balances of 2 ETH, 10 USDT and 3 ETH-USDT, with their prices. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletService::class.java)) { _, method, args ->
        paths += "${method.name} ${args[0]}"
        // Balances arrive with USDT before ETH. Because the assertions look each token up with
        // getTokenBalance, the response order does not affect them.
        when (method.name) {
            "getAccountBalances" -> MeltaNorResponse(true, AccountBalances(
                Balances(listOf(IdAmount(1, "10"), IdAmount(0, "2")), listOf(IdAmount(7, "3"))),
                AssetOutline("4010", "30", "4040")))
            "getTokenPrices" -> MeltaNorResponse(true, listOf(TokenPrice(0, "2000"), TokenPrice(1, "1")))
            "getPairPrices" -> MeltaNorResponse(true, listOf(PairPrice(7, "1", "2000", "5", "10")))
            "getTokens" -> MeltaNorResponse(true, listOf(eth, usdt))
            "getLiquidityPairs" -> MeltaNorResponse(true, listOf(ethUsdt))
            else -> error(method.name)
        }
    } as WalletService

    /**
     * Any call that reaches this proxy throws, so a successful refresh shows that the layer-2 path
     * never called the node.
     */
    private val noNode = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Web3ServiceRepository::class.java)) { _, method, _ ->
        error(method.name)
    } as Web3ServiceRepository

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Each call builds a fresh repository, but all of them share db, so the second refresh sees
     * the account saved in between.
     */
    private fun repo(): AssetRepository {
        val tokens = TokenRepositoryImpl(
            TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
            TokenDynamicRepositoryImpl(service))
        return AssetRepositoryImpl(db, noNode, tokens, service, DefaultTokenProviderFactory())
    }

    @Test
    fun layerTwoBalanceListsTokensThenPairsValuedAtTheirPrices() = runBlocking {
        // With no account saved, the refresh fails with MissingAccountError.
        assertTrue((repo().refreshAccountState() as Result2.Failure).exception is MissingAccountError)

        val account = Account.createAccount(
            "0x41722a621b64a7d76e3b1e1648d6c78fd7457b50260fd9d158f37c8ffd9ebfb4", 1L, "one", "secret", "0xAbcOne", "")
        AccountRepositoryImpl(db).saveAccount(account)

        // The reported total of 4040 is the outline's third figure: 4010 in tokens plus 30 in the
        // pair.
        val layer = (repo().refreshAccountState() as Result2.Success).data
        assertEquals(2, layer.layer)
        assertEquals(BigDecimal("4040"), layer.value)
        // 2 ETH at 18 decimals is 2×10^18 base units, worth 2 × 2000 = 4000 dollars. 10 USDT at 6
        // decimals is 10^7 units, worth 10 × 1 = 10 dollars.
        assertEquals(TokenBalance(eth, BigInteger.TWO.multiply(BigInteger.TEN.pow(18)), BigDecimal("2"), BigDecimal("4000")), layer.getTokenBalance(eth))
        assertEquals(TokenBalance(usdt, BigInteger.TEN.multiply(BigInteger.TEN.pow(6)), BigDecimal("10"), BigDecimal("10")), layer.getTokenBalance(usdt))
        // 3 pair tokens at 18 decimals are 3×10^18 units, valued at 30, the outline's second
        // figure.
        val position = LiquidityPosition(ethUsdt, eth, usdt, BigInteger("3").multiply(BigInteger.TEN.pow(18)), BigDecimal("3"), BigDecimal("30"))
        assertEquals(listOf(position), layer.lpBalances)
        // Token balances come first, the liquidity positions after them.
        assertEquals(position, layer.balances.last())
        // The balances request carries "v3" as its first argument.
        assertTrue(paths.contains("getAccountBalances v3"))
    }
}
