/*
 * Tests NFT metadata resolution from a base64 JSON data URI and from a local HTTP server. It also
 * tests the repository's database cache. Web3 is a proxy whose every call throws and bumps a
 * counter, so a counter of zero proves a load touched no contract. Each test gets a fresh
 * in-memory Room database, opened before and closed after it.
 */
package app.nft.media

import android.util.Base64
import com.sun.net.httpserver.HttpServer
import androidx.room.Room
import app.chain.Chain
import app.chain.Web3ServiceRepository
import app.channel.utils.result.Result
import app.nft.media.repository.NftMediaRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.web3.data.NftImgType
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class NftMediaRepositoryTest {
    private lateinit var db: AppDatabase
    /**
     * Reset before the second load so it counts only calls made by that load.
     */
    private var web3Calls = 0

    /** No layer-1 node: every contract call fails, so the contract name stays unknown. */
    private val web3 = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Web3ServiceRepository::class.java)) { _, _, _ ->
        web3Calls++
        throw IllegalStateException("no node")
    } as Web3ServiceRepository

    private val contract = "0x00000000000000000000000000000000000000c1"
    private val json = """{"name":"Cat #1","description":"a cat","image":"ipfs://QmYwAPJzv5CZsnA625s3Xf2nemtYgPpHdWEz79ojWnPbdG"}"""
    /**
     * NO_WRAP keeps line breaks out of the base64 text, so the URI stays one line.
     */
    private val dataUri = "data:application/json;base64," + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    @Before
    fun open() {
        // Main-thread queries are allowed because the tests run the repository under `runBlocking`
        // on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun jsonDataUriGivesNameAndGatewayImage() = runBlocking {
        // The input is padded with a space, quotes and a newline; the parser is expected to strip
        // them and still read the URI.
        val parsed = (NftMediaParser().resolve(" \"$dataUri\"\n") as Result.ResultSuccess).data
        assertEquals(true, parsed.completed)
        assertEquals("Cat #1", parsed.media.name)
        assertEquals(NftImgType.HTTP, parsed.media.image!!.type)
        assertEquals("https://ipfs.gateway.example/ipfs/QmYwAPJzv5CZsnA625s3Xf2nemtYgPpHdWEz79ojWnPbdG", parsed.media.image!!.value)
    }

    @Test
    fun anHttpUriServedAsJsonWithACharsetIsParsed() = runBlocking {
        // Port 0 lets the system pick a free port, which is read back from `server.address`.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/meta.json") { exchange ->
            val body = if (exchange.requestMethod == "HEAD") ByteArray(0) else json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            // In this server's API, -1 declares that no body follows, as a HEAD answer needs.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val parsed = (NftMediaParser().resolve("http://127.0.0.1:${server.address.port}/meta.json") as Result.ResultSuccess).data
            assertEquals("Cat #1", parsed.media.name)
        } finally {
            // Stopping in `finally` frees the port even when the parse or the assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun completedMetaInfoIsCachedAndServedFromTheDatabase() = runBlocking {
        val repo = NftMediaRepositoryImpl(db, web3, NftMediaParser())
        val first = (repo.loadMetaInfo(Chain.MAINNET, contract, BigInteger.TEN, dataUri) as Result.ResultSuccess).data
        assertEquals("a cat", first.media!!.description)
        // The contract name stays null because every web3 call throws.
        assertNull(first.contractName)

        web3Calls = 0
        val again = (repo.loadMetaInfo(Chain.MAINNET, contract, BigInteger.TEN, dataUri) as Result.ResultSuccess).data
        assertEquals(first.media, again.media)
        // No web3 call on the second load shows the entry was read back from the database.
        assertEquals(0, web3Calls)
    }
}
