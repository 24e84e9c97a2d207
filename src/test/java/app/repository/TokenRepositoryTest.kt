/*
 * Tests the caching and error handling of the token repositories, using a reflective WalletService
 * proxy and an in-memory database. service() throws its given error on every call. Without an
 * error, it answers getTokens with ETH, USDT and ZKS, answers getLiquidityPairs with one ETH-USDT
 * pair, and returns an unsuccessful response for anything else. calls logs each method name,
 * showing which requests reached the server. staticRepo wires the local and remote static sources
 * over the same db, so later calls read what earlier calls cached.
 */
package app.repository

import androidx.room.Room
import app.callback.WalletService
import app.channel.utils.result.Result2
import app.errors.ServerException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.app.data.LPToken
import org.meltanor.walletv3.app.data.Token
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.database.ChainedLpToken
import org.meltanor.walletv3.database.ChainedToken
import org.meltanor.walletv3.network.MeltaNorResponse
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.io.UncheckedIOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TokenRepositoryTest {
    private lateinit var db: AppDatabase
    /**
     * Shared by every proxy in a test. Tests clear it right before the step whose calls they
     * count.
     */
    private val calls = mutableListOf<String>()

    private val eth = Token(0, "0x0000000000000000000000000000000000000000", 18, "ETH", "eth.png", true)
    private val usdt = Token(1, "0xdac17f958d2ee523a2206206994597c13d831ec7", 6, "USDT", "usdt.png", true)
    private val zks = Token(2, "0xe4815ae53b124e7263f08dcdbbb757d41ed658c6", 18, "ZKS", "zks.png", true)
    private val ethUsdt = LPToken(7, "0x00000000000000000000000000000000000000aa", 18, "ETH-USDT", 0, 1, false)

    /** A server that answers tokens and pairs, and fails everything else with the given error. */
    private fun service(error: Throwable? = null) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(WalletService::class.java)
    ) { _, method, _ ->
        calls += method.name
        when {
            error != null -> throw error
            method.name == "getTokens" -> MeltaNorResponse(true, listOf(eth, usdt, zks))
            method.name == "getLiquidityPairs" -> MeltaNorResponse(true, listOf(ethUsdt))
            else -> MeltaNorResponse<Any>(false, null, null)
        }
    } as WalletService

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    private fun staticRepo(service: WalletService) =
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db)

    @Test
    fun failingServerCallsReachTheCallerAsFailure() = runBlocking {
        // The same exception object must reach the caller unwrapped, hence assertSame rather than
        // a type check.
        val down = UncheckedIOException(IOException("connection refused"))
        val repo = TokenRepositoryImpl(staticRepo(service(down)), TokenDynamicRepositoryImpl(service(down)))
        assertSame(down, (repo.getTokenPrices(1L) as Result2.Failure).exception)
        assertSame(down, (repo.getStaticTokens(1L, listOf(1L)) as Result2.Failure).exception)

        // A response that says it failed becomes a ServerException.
        val refusing = TokenDynamicRepositoryImpl(service())
        assertTrue((refusing.getPairPrices(1L, listOf(7L)) as Result2.Failure).exception is ServerException)
    }

    @Test
    fun missingTokensAreFetchedOnceAndCachedInRequestOrder() = runBlocking {
        val repo = staticRepo(service())
        // Caches ETH first, so the next request mixes a cached token with missing ones.
        repo.getStaticTokens(1L, listOf(0L))
        calls.clear()

        // Ids 2 and 1 are missing and come from a single getTokens call. The result follows the
        // request order 2, 0, 1, not the server's order.
        val tokens = repo.getStaticTokens(1L, listOf(2L, 0L, 1L)) as Result2.Success
        assertEquals(listOf(zks, eth, usdt), tokens.data)
        assertEquals(listOf("getTokens"), calls)

        calls.clear()
        // All three tokens are now cached, so this request makes no server call.
        assertEquals(listOf(usdt, zks), (repo.getStaticTokens(1L, listOf(1L, 2L)) as Result2.Success).data)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun tokensAndPairsCachedAnHourAgoAreServedWhileTheServerIsDown() = runBlocking {
        // Cache entries stamped one hour old are still served while every server call throws.
        val anHourAgo = System.currentTimeMillis() - 60 * 60 * 1000L
        db.chainedTokenDao().insertTokens(listOf(eth, usdt).map { ChainedToken.from(1L, it, anHourAgo) })
        db.chainedTokenDao().insertLpToken(ChainedLpToken.from(1L, ethUsdt, anHourAgo))
        val repo = staticRepo(service(UncheckedIOException(IOException("connection refused"))))
        assertEquals(listOf(eth, usdt), (repo.getStaticTokens(1L, listOf(0L, 1L)) as Result2.Success).data)
        // getPairInfo builds pair 7 and both of its tokens from the cache alone.
        assertEquals(LpTokenPair(ethUsdt, eth, usdt), (repo.getPairInfo(1L, 7L) as Result2.Success).data)
    }

    @Test
    fun pairIsFoundFromItsTokensInEitherOrderAndCached() = runBlocking {
        val repo = staticRepo(service())
        // Asking with tokens 1 then 0, the reverse of the pair's own order, still finds the pair.
        // The returned pair lists ETH before USDT.
        val pair = (repo.getPairByTokens(1L, 1L, 0L) as Result2.Success).data
        assertEquals(LpTokenPair(ethUsdt, eth, usdt), pair)

        calls.clear()
        assertEquals(pair, (repo.getPairByTokens(1L, 0L, 1L) as Result2.Success).data)
        assertEquals(pair, (repo.getPairInfo(1L, 7L) as Result2.Success).data)
        // The reversed lookup and the lookup by pair id are both answered from the cache.
        assertEquals(emptyList<String>(), calls)
    }
}
