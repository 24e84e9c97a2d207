package app.swap.ui

import androidx.lifecycle.Observer
import androidx.room.Room
import app.callback.TransRecordApi
import app.callback.UpgradeService
import app.callback.WalletService
import app.chain.ChainNetworkInfo
import app.chain.Web3TransactionService
import app.channel.utils.result.Result2
import app.json.JsonConfigRelaxed
import app.network.ApiUrl
import app.repository.AccountRepositoryImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.TokenDynamicRepositoryImpl
import app.repository.TokenRepositoryImpl
import app.repository.TokenStaticLocalRepository
import app.repository.TokenStaticRemoteRepository
import app.repository.TokenStaticRepositoryImpl
import app.repository.TransRecordRepositoryImpl
import app.tabs.EventEmitter
import app.tabs.EventRegister
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.view.TransRecordMapper
import app.transactions.TradeTestApp
import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.waitFor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.pages.transactions.swap.SwapViewModel1
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StandInServer
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.math.BigInteger

/** The swap screen and its view model against the stand-in server's ETH/USDT pool (100 ETH, 200,000 USDT). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TradeTestApp::class)
class SwapServerTest {
    private val server = StandInServer().start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val service: WalletService
    private val recordApi: TransRecordApi

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        service = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
            .build().create(WalletService::class.java)
        recordApi = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(TransRecord.converterFactory).build().create(TransRecordApi::class.java)
    }

    @After
    fun stop() {
        db.close()
        server.stop()
        System.clearProperty(ApiUrl.API_URL_PROPERTY)
        System.clearProperty(ChainNetworkInfo.RPC_URL_PROPERTY)
        TradeTestApp.viewModels = emptyMap()
    }

    private val tokens = TokenRepositoryImpl(
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
        TokenDynamicRepositoryImpl(service)
    )
    private val accountRepo = AccountRepositoryImpl(db)
    private val submitted = mutableListOf<String>()
    private val emitter = object : EventEmitter {
        override fun onConfirmed(txHash: String) {}
        override fun onFailed(txHash: String) {}
        override fun onReplaced(txHash: String) {}
        override fun onSubmitted(txHash: String) { submitted += txHash }
    }
    private val events = object : EventRegister {
        override fun actions() = emitter
        override fun broadcast() = MutableSharedFlow<String>()
        override fun outcomes() = MutableSharedFlow<String>()
        override fun replaced() = MutableSharedFlow<String>()
    }

    private fun balanceOf(tokenId: Long) = runBlocking {
        BigDecimal(service.getAccountBalances("v3", 1, server.fundedAddress).dataOrThrow().balances.tokens.first { it.id == tokenId }.amount).stripTrailingZeros()
    }

    @Test
    fun aQuoteIsThePoolsOutputLessItsFeeAndTheSentSwapMovesBothBalances() {
        val key = server.fundedPrivateKey!!
        runBlocking {
            val account = Account.createAccount(key, 1L, "me", "secret", server.fundedAddress,
                "sync:" + accountRepo.findAccountStore(key).pubKeyHash)
            accountRepo.saveAccount(account)
            accountRepo.selectAccount(account)
        }
        val usdt = runBlocking { (tokens.getToken(1L, 1L) as Result2.Success).data }
        val eth = runBlocking { (tokens.getToken(1L, 0L) as Result2.Success).data }
        val assets = AssetRepositoryImpl(db, Web3TransactionService(), tokens, service, DefaultTokenProviderFactory())
        val common = CommonRepositoryImpl(db, service, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(UpgradeService::class.java)) { _, method, _ -> error(method.name) } as UpgradeService, accountRepo)
        val records = TransRecordRepositoryImpl(accountRepo, recordApi, TransRecordMapper(RuntimeEnvironment.getApplication()), tokens, db)
        TradeTestApp.viewModels = mapOf(SwapViewModel1::class.java.name to {
            SwapViewModel1(RuntimeEnvironment.getApplication(), accountRepo, assets, tokens, common,
                MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service), emitter, events, records, DefaultTokenProviderFactory())
        })
        val screen = open(SwapFragment::class)
        val model = screen.viewModel
        waitFor("the account") { model.accountLive.value != null }

        // the trade tab opens the pair: 100 USDT typed for ETH; USDT pays the fee, 0.05% of the
        // input, so 99.95 USDT enter the pool
        screen.onRangeSelected(usdt.id, eth.id)
        waitFor("the pair") { screen.buyTokenText.text == "ETH" && screen.sellAmountInput.isEnabled }
        screen.sellAmountInput.requestFocus()
        screen.sellAmountInput.setText("100")
        waitFor("the quote") { model.swapDetails.value?.getEstimatedAmountOut()?.signum() == 1 }
        val quote = model.swapDetails.value!!

        // the pool keeps 0.25% of what enters it: out = in * 0.9975 * reserveOut / (reserveIn + in * 0.9975), in wei
        val amountIn = BigInteger.valueOf(99_950_000)
        val reserveIn = BigInteger.valueOf(200_000_000_000)
        val reserveOut = BigInteger.TEN.pow(20)
        val poolOut = amountIn * BigInteger.valueOf(9975) * reserveOut / (reserveIn * BigInteger.valueOf(10000) + amountIn * BigInteger.valueOf(9975))
        assertEquals(poolOut, eth.intoAmount(quote.getEstimatedAmountOut()))
        assertEquals(screen.tvBuyAmountEstimate.text, quote.amountAfterFee.stripTrailingZeros().toPlainString())

        val usdtBefore = balanceOf(1L)
        val ethBefore = balanceOf(0L)
        val component = runBlocking { model.createTxComponent(quote) }
        val sent = runBlocking { model.swap((component as Result2.Success).data) }
        assertTrue(sent.toString(), sent is Result2.Success)
        assertEquals(listOf((sent as Result2.Success).data), submitted)
        // the input and the fee (the swap's 1 USD and the 0.05%) leave USDT; the pool's output arrives in ETH
        assertEquals((usdtBefore - BigDecimal("100") - quote.fixedFee).stripTrailingZeros(), balanceOf(1L))
        assertEquals((ethBefore + eth.intoDecimal(poolOut)).stripTrailingZeros(), balanceOf(0L))
    }
}
