package app.asset.home

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.callback.WalletService
import app.chain.ChainNetworkInfo
import app.chain.Web3TransactionService
import app.channel.utils.result.Result2
import app.json.JsonConfigRelaxed
import app.network.ApiUrl
import app.repository.AccountRepositoryImpl
import app.repository.AppStateRepositoryImpl
import app.repository.AssetRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.TokenBalance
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
import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel
import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.Transfer
import org.web3j.utils.Convert
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StandInServer
import java.math.BigDecimal

/** The home page's asset view models against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
class AssetHomeServerTest {
    private val server = StandInServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val service: WalletService

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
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
    private val accountRepo = AccountRepositoryImpl(db)
    private val assetRepo = AssetRepositoryImpl(db, Web3TransactionService(), tokens, service, DefaultTokenProviderFactory())
    private val appState = AppStateRepositoryImpl(context)

    private fun selectFundedAccount() = runBlocking {
        accountRepo.saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, ""))
    }

    /** Runs the main looper until the live data holds a value that passes [check]. */
    private fun <T> await(live: LiveData<T>, check: (T) -> Boolean): T {
        live.observeForever { }
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = live.value
            if (value != null && check(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("no matching value; last: ${live.value}")
    }

    private fun <I> items(result: Result2<List<I>>?): List<I> = (result as? Result2.Success)?.data ?: emptyList()

    private fun amounts(list: List<AssetViewItem>) =
        list.associate { (it.balance as TokenBalance).token.symbol to it.balance.amount }

    @Test
    fun l1ListShowsTheServersBalancesAndHidingMarksEveryRow() {
        selectFundedAccount()
        val model = AssetL1ViewModel(context, assetRepo, accountRepo, appState)

        val shown = items(await(model.assetItems) { items(it).isNotEmpty() })
        val coin = shown.first { (it.balance as TokenBalance).token.id == 0L }
        assertEquals(0, BigDecimal.TEN.compareTo(coin.balance.amount))
        val price = runBlocking { (tokens.getBalances(1L, listOf(0L)) as Result2.Success).data[0L]!! }
        assertEquals(0, price.multiply(BigDecimal.TEN).compareTo(coin.balance.fiatValue))
        assertTrue(shown.none { it.hide })

        // hiding marks every row; showing again restores them with the same amounts
        runBlocking { AssetL1HideAssetsTask(model).run() }
        val hidden = items(await(model.assetItems) { l -> items(l).isNotEmpty() && items(l).all { it.hide } })
        assertEquals(amounts(shown), amounts(hidden))
        runBlocking { AssetL1HideAssetsTask(model).run() }
        val again = items(await(model.assetItems) { l -> items(l).isNotEmpty() && items(l).none { it.hide } })
        assertEquals(amounts(shown), amounts(again))
    }

    @Test
    fun refreshReloadsTheL1ListAfterTheBalanceChanges() {
        selectFundedAccount()
        val model = AssetL1ViewModel(context, assetRepo, accountRepo, appState)
        await(model.assetItems) { items(it).isNotEmpty() }

        // one coin leaves the account on the server's layer 1
        val web3j = Web3j.build(HttpService(server.baseUrl))
        val credentials = Credentials.create(server.fundedPrivateKey!!)
        Transfer(web3j, RawTransactionManager(web3j, credentials, 1L))
            .sendFunds("0x" + Keys.getAddress(Keys.createEcKeyPair()), BigDecimal.ONE, Convert.Unit.ETHER).send()
        val left = Convert.fromWei(
            web3j.ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance.toBigDecimal(), Convert.Unit.ETHER)
        assertTrue(left < BigDecimal("9"))

        runBlocking { AssetL1RefreshTask(model).run() }
        await(model.assetItems) { l -> items(l).any { (it.balance as TokenBalance).token.id == 0L && it.balance.amount.compareTo(left) == 0 } }
    }

    @Test
    fun l2Erc20TabListsTheServersLayer2Balances() {
        selectFundedAccount()
        val model = AssetL2ERC20ViewModel(context, assetRepo, accountRepo, DefaultTokenProviderFactory(), appState)

        val shown = items(await(model.erc20AssetItems) { items(it).isNotEmpty() })
        val amounts = shown.associate { (it.balance as TokenBalance).token.id to it.balance.amount }
        // the coin, USDT and ZKS: 1, 1,000 and 1,000 on layer 2
        assertEquals(0, BigDecimal.ONE.compareTo(amounts[0L]))
        assertEquals(0, BigDecimal("1000").compareTo(amounts[1L]))
        assertEquals(0, BigDecimal("1000").compareTo(amounts[2L]))
        assertTrue(shown.all { it.network == "MAINNET" && !it.hide })
    }
}
