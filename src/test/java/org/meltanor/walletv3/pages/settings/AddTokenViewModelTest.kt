package org.meltanor.walletv3.pages.settings

import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.asset.home.AssetViewItem
import app.callback.WalletService
import app.chain.ChainNetworkInfo
import app.chain.Web3TransactionService
import app.channel.utils.result.Result2
import app.json.JsonConfigRelaxed
import app.network.ApiUrl
import app.repository.AccountRepositoryImpl
import app.repository.AppConfSerializer
import app.repository.AppStateRepository
import app.repository.AssetRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.TokenBalance
import app.repository.TokenDynamicRepositoryImpl
import app.repository.TokenRepositoryImpl
import app.repository.TokenStaticLocalRepository
import app.repository.TokenStaticRemoteRepository
import app.repository.TokenStaticRepositoryImpl
import app.settings.add
import app.settings.remove
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StandInServer
import java.lang.reflect.Proxy

/** Taking out and adding a token on the add-token screen's view model, seen in the home page's L1 asset list. */
@RunWith(RobolectricTestRunner::class)
class AddTokenViewModelTest {
    private val server = StandInServer().start()
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @get:Rule
    val folder = TemporaryFolder()

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stop() {
        db.close()
        server.stop()
        System.clearProperty(ApiUrl.API_URL_PROPERTY)
        System.clearProperty(ChainNetworkInfo.RPC_URL_PROPERTY)
    }

    private val service = Retrofit.Builder().baseUrl(ApiUrl.inUse("https://mobile.dexwallet.example/"))
        .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
        .build().create(WalletService::class.java)
    private val tokens = TokenRepositoryImpl(
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
        TokenDynamicRepositoryImpl(service)
    )
    private val accountRepo = AccountRepositoryImpl(db)

    /** The asset list's settings (the hide flag), in a store of the test's own. */
    private fun settings(): AppStateRepository {
        val store = DataStoreFactory.create(AppConfSerializer.INSTANCE) { folder.newFile("app_conf.pb").apply { delete() } }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppStateRepository::class.java)) { _, _, _ -> store } as AppStateRepository
    }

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

    private fun symbols(list: List<AssetViewItem>) = list.map { (it.balance as TokenBalance).token.symbol }

    @Test
    fun aTokenTakenOutAndAddedAgainLeavesAndJoinsTheAssetList() {
        runBlocking { accountRepo.saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, "")) }
        val assets = AssetL1ViewModel(context, AssetRepositoryImpl(db, Web3TransactionService(), tokens, service, DefaultTokenProviderFactory()),
            accountRepo, settings())
        await(assets.assetItems) { "USDT" in symbols(items(it)) }

        // USDT is one of a new mainnet account's tokens: its row offers to take it out
        val model = AddTokenViewModel(accountRepo, tokens, DefaultTokenProviderFactory())
        val usdt = items(await(model.filteredTokens) { items(it).isNotEmpty() }).first { it.token.symbol == "USDT" }
        assertTrue(usdt.added)
        model.remove(usdt.token.id)
        await(model.filteredTokens) { l -> items(l).any { it.token.symbol == "USDT" && !it.added } }
        await(assets.assetItems) { items(it).isNotEmpty() && "USDT" !in symbols(items(it)) }

        model.add(usdt.token.id)
        await(model.filteredTokens) { l -> items(l).any { it.token.symbol == "USDT" && it.added } }
        await(assets.assetItems) { "USDT" in symbols(items(it)) }
    }
}
