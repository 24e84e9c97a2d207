package app.market.quotes

import android.view.View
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
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.component.TxComponentSwap
import app.transactions.TradeTestApp
import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.rowTexts
import app.transactions.TradeTestApp.Companion.waitFor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.pages.transactions.quotes.FavoriteQuotesViewModel
import org.meltanor.walletv3.pages.transactions.quotes.MarketQuotesViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StandInServer
import java.math.BigInteger

/** The market quotes and favourites screens against the stand-in server's pools. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TradeTestApp::class)
class QuotesServerTest {
    private val server = StandInServer().start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val service: WalletService

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        service = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
            .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
            .build().create(WalletService::class.java)
    }

    private val tokens = TokenRepositoryImpl(
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
        TokenDynamicRepositoryImpl(service)
    )
    private val accountRepo = AccountRepositoryImpl(db)

    @After
    fun stop() {
        db.close()
        server.stop()
        System.clearProperty(ApiUrl.API_URL_PROPERTY)
        System.clearProperty(ChainNetworkInfo.RPC_URL_PROPERTY)
        TradeTestApp.accountRepo = null
        TradeTestApp.viewModels = emptyMap()
    }

    /** Saves and selects the funded account and gives the screens their view models. */
    private fun selectFundedAccount(): Account = runBlocking {
        val key = server.fundedPrivateKey!!
        val account = Account.createAccount(key, 1L, "me", "secret", server.fundedAddress,
            "sync:" + accountRepo.findAccountStore(key).pubKeyHash)
        accountRepo.saveAccount(account)
        accountRepo.selectAccount(account)
        TradeTestApp.accountRepo = accountRepo
        TradeTestApp.viewModels = mapOf(
            MarketQuotesViewModel::class.java.name to { MarketQuotesViewModel(accountRepo, tokens) },
            FavoriteQuotesViewModel::class.java.name to { FavoriteQuotesViewModel(accountRepo, tokens) })
        account
    }

    @Test
    fun sortingByPriceAndByChangeOrdersTheRows() {
        val account = selectFundedAccount()
        // 100 USDT buys ZKS: the ZKS/USDT rate rises, ETH/USDT's stays as it opened
        runBlocking {
            val zks = (tokens.getToken(1L, 2L) as Result2.Success).data
            val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
            val pair = (tokens.getPairByTokens(1L, 2L, 1L) as Result2.Success).data
            val swapped = MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service).swap(
                TxComponentSwap(account, pair.lpToken.address, usdt, zks, BigInteger.valueOf(100_000_000), BigInteger.ONE, usdt, BigInteger.valueOf(1_000_000)))
            assertTrue(swapped.toString(), swapped is Result2.Success)
        }
        val screen = open(QuotesFragment::class)
        fun sortBy(area: View, expected: List<String>) {
            area.performClick()
            waitFor("rows $expected") { rowTexts(screen.rvList, R.id.tv_quotes_coin) == expected }
        }
        // each tap on a column moves its sort one step: descending, then ascending
        sortBy(screen.areaSortPrice, listOf("ETH/USDT", "ZKS/USDT"))
        sortBy(screen.areaSortPrice, listOf("ZKS/USDT", "ETH/USDT"))
        sortBy(screen.areaSortIncrease, listOf("ZKS/USDT", "ETH/USDT"))
        sortBy(screen.areaSortIncrease, listOf("ETH/USDT", "ZKS/USDT"))
    }

    @Test
    fun aFavouriteAddedAndRemovedShowsInTheFavouritesList() {
        selectFundedAccount()
        val container = open(QuotesContainerFragment::class)
        val market = container.marketFragment
        val favorites = container.favoritesFragment
        waitFor("market rows") { rowTexts(market.rvList, R.id.tv_quotes_coin).size == 2 }
        assertEquals(View.VISIBLE, favorites.areaLoadState.visibility)

        // the star of the ZKS row adds it to the account's favourites, and the favourites list shows it
        val zksRow = (0 until market.rvList.childCount).map { market.rvList.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_quotes_coin).text == "ZKS/USDT" }
        zksRow.findViewById<View>(R.id.iv_star).performClick()
        waitFor("favourite shown") { rowTexts(favorites.rvList, R.id.tv_quotes_coin) == listOf("ZKS/USDT") && favorites.rvList.visibility == View.VISIBLE }
        assertEquals(listOf(16385L), runBlocking { accountRepo.getCurrentAccount()!!.quotesFavorites })

        // its star in the favourites list removes it again
        favorites.rvList.getChildAt(0).findViewById<View>(R.id.iv_star).performClick()
        waitFor("favourite removed") { favorites.rvList.visibility == View.INVISIBLE && favorites.adapterLazy.value.itemCount == 0 }
        assertEquals(emptyList<Long>(), runBlocking { accountRepo.getCurrentAccount()!!.quotesFavorites })
    }
}
