package app.transaction.component

import androidx.room.Room
import app.callback.WalletService
import app.chain.ChainNetworkInfo
import app.chain.Web3TransactionService
import app.channel.utils.result.Result2
import app.json.JsonConfigRelaxed
import app.network.ApiUrl
import app.repository.AccountRepositoryImpl
import app.repository.TokenDynamicRepositoryImpl
import app.repository.TokenRepositoryImpl
import app.repository.TokenStaticLocalRepository
import app.repository.TokenStaticRemoteRepository
import app.repository.TokenStaticRepositoryImpl
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.web3j.crypto.Keys
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StandInServer
import java.math.BigInteger

/** The transaction engine and the token repository against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
class TxEngineServerTest {
    private val server = StandInServer().start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val service: WalletService

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        // built as AppComponent builds WalletService
        service = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
            .build().create(WalletService::class.java)
    }

    @After
    fun stop() {
        db.close()
        server.stop()
        System.clearProperty(ApiUrl.API_URL_PROPERTY)
        System.clearProperty(ChainNetworkInfo.RPC_URL_PROPERTY)
    }

    private val tokens = TokenRepositoryImpl(
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
        TokenDynamicRepositoryImpl(service)
    )

    private suspend fun usdtOf(address: String) =
        service.getAccountBalances("v3", 1, address).dataOrThrow().balances.tokens.first { it.id == 1L }.amount

    @Test
    fun l2TransferThroughTheExecutorMovesBalancesAndServerErrorsComeBackAsFailure() = runBlocking {
        val accountRepo = AccountRepositoryImpl(db)
        val key = server.fundedPrivateKey!!
        val account = Account.createAccount(key, 1L, "me", "secret", server.fundedAddress,
            "sync:" + accountRepo.findAccountStore(key).pubKeyHash)
        val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
        val other = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        val executor: TxComponentExecutor = MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service)

        // the first transaction sets the account's L2 key (ChangePubKey) and then transfers 2.5 USDT, fee 0.5
        val sent = executor.transfer(TxComponentTransfer(account, usdt, other, BigInteger.valueOf(2_500_000), usdt, BigInteger.valueOf(500_000)))
        assertTrue(sent.toString(), (sent as Result2.Success).data.startsWith("0x"))
        assertEquals("997", usdtOf(server.fundedAddress))
        assertEquals("2.5", usdtOf(other))

        // more than the balance: the server's refusal is the executor's Failure, and nothing moves
        val tooMuch = executor.transfer(TxComponentTransfer(account, usdt, other, BigInteger.valueOf(5_000_000_000), usdt, BigInteger.valueOf(500_000)))
        val message = (tooMuch as Result2.Failure).exception.message!!
        assertTrue(message, message.contains("insufficient balance"))
        assertEquals("997", usdtOf(server.fundedAddress))
    }

    @Test
    fun tokenListAndPricesThroughTheTokenRepository() = runBlocking {
        val list = (tokens.getTokenList(1L) as Result2.Success).data
        assertEquals(listOf("ETH", "USDT", "ZKS"), list.map { it.symbol })
        val prices = (tokens.getTokenPrices(1L) as Result2.Success).data.associate { it.symbol to it.price }
        assertEquals("2000", prices["ETH"])
        assertEquals("1", prices["USDT"])
    }
}
