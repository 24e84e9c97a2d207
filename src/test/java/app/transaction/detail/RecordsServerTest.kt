package app.transaction.detail

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.callback.TransRecordApi
import app.callback.WalletService
import app.chain.ChainNetworkInfo
import app.chain.Web3ServiceRepository
import app.chain.Web3TransactionService
import app.channel.utils.result.Result2
import app.json.JsonConfigRelaxed
import app.locale.LocaleManager
import app.network.ApiUrl
import app.pages.records.TokenL2LoadMoreCoroutine
import app.repository.AccountRepositoryImpl
import app.repository.AssetRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.TokenDynamicRepositoryImpl
import app.repository.TokenRepositoryImpl
import app.repository.TokenStaticLocalRepository
import app.repository.TokenStaticRemoteRepository
import app.repository.TokenStaticRepositoryImpl
import app.repository.TransRecordRepositoryImpl
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.component.TxComponentSwap
import app.transaction.component.TxComponentTransfer
import app.transaction.view.TransRecordMapper
import app.transaction.view.TransferRecordViewItem
import app.ui.activity.FragmentContainerInjector
import app.ui.locale.BaseActivityInjector
import app.ui.locale.LocaleActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.database.AppDatabase
import org.meltanor.walletv3.database.L1TransRecord
import org.meltanor.walletv3.pages.records.TokenL1AssetViewModel
import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.crypto.Keys
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.StandInServer
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.util.Locale
import org.meltanor.walletv3.activity.HostTestApp

/** The Hilt application and components for the record screens: the fragment component injects TransDetailFragment. */
class RecordsTestApp : HostTestApp() {
    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, QuotesFragmentEntryPoint {
        override fun injectFragment(fragment: TransDetailFragment) = inject!!(fragment)
    }

    companion object {
        /** What the fragment component injects, set by each test. */
        var inject: ((TransDetailFragment) -> Unit)? = null
    }
}

/** Records of a transfer and a swap made on the stand-in server, their pages, and a record's detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecordsTestApp::class)
class RecordsServerTest {
    private val server = StandInServer().start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val service: WalletService
    private val recordApi: TransRecordApi

    init {
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        // built as AppComponent builds WalletService and the record API (TransRecord's converter)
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
        RecordsTestApp.inject = null
    }

    private val tokens = TokenRepositoryImpl(
        TokenStaticRepositoryImpl(TokenStaticLocalRepository(db), TokenStaticRemoteRepository(service), db),
        TokenDynamicRepositoryImpl(service)
    )
    private val accountRepo = AccountRepositoryImpl(db)
    private val mapper = TransRecordMapper(RuntimeEnvironment.getApplication())
    /** The L2 balance needs no layer-1 node. */
    private val noNode = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Web3ServiceRepository::class.java)) { _, method, _ ->
        error(method.name)
    } as Web3ServiceRepository
    private val records = TransRecordRepositoryImpl(accountRepo, recordApi, mapper, tokens, db)

    /** Sends 2.5 USDT (fee 0.5 USDT) and swaps 1 USDT for ETH from the funded account, which is saved and selected. */
    private fun transferAndSwap(): Account = runBlocking {
        val key = server.fundedPrivateKey!!
        val account = Account.createAccount(key, 1L, "me", "secret", server.fundedAddress,
            "sync:" + accountRepo.findAccountStore(key).pubKeyHash)
        accountRepo.saveAccount(account)
        val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
        val eth = (tokens.getToken(1L, 0L) as Result2.Success).data
        val pair = (tokens.getPairByTokens(1L, 1L, 0L) as Result2.Success).data
        val executor = MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service)
        val other = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        val sent = executor.transfer(TxComponentTransfer(account, usdt, other, BigInteger.valueOf(2_500_000), usdt, BigInteger.valueOf(500_000)))
        assertTrue(sent.toString(), sent is Result2.Success)
        val swapped = executor.swap(TxComponentSwap(account, pair.lpToken.address, usdt, eth, BigInteger.valueOf(1_000_000),
            BigInteger.ONE, usdt, BigInteger.valueOf(500_000)))
        assertTrue(swapped.toString(), swapped is Result2.Success)
        account
    }

    @Test
    fun theTokenRecordsListTheTransferAndTheSwapPageByPage() {
        val account = transferAndSwap()
        runBlocking {
            // one record a page: the newest (the swap) first, then the next page holds the transfer
            val first = (records.getPagedTransItems(false, 1L, account.address, 0, 1) as Result2.Success).data
            assertEquals(1, first.first.size)
            assertTrue(first.second.total > first.second.start + first.second.limit)
            assertTrue(first.first[0].record is TransRecord.SwapRecord)
            assertEquals(mapper.create(first.first[0].record, account.address).status, first.first[0].status)

            val next = (records.getPagedTransItems(false, 1L, account.address, 1, 1) as Result2.Success).data
            val transfer = next.first.single() as TransferRecordViewItem
            assertTrue(transfer.record is TransRecord.TransferRecord)
            assertTrue(transfer.amountDesc, transfer.amountDesc.contains("2.5"))
            assertTrue(transfer.status.isNotBlank())
        }
    }

    @Test
    fun theTokenL2ViewModelListsTheRecordsAndLoadsTheNextPage() {
        val account = transferAndSwap()
        // 20 more transfers of 0.1 USDT: 22 USDT records, two pages of 20
        runBlocking {
            val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
            val executor = MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service)
            repeat(20) {
                val sent = executor.transfer(TxComponentTransfer(account, usdt, "0x" + Keys.getAddress(Keys.createEcKeyPair()),
                    BigInteger.valueOf(100_000), usdt, BigInteger.valueOf(500_000)))
                assertTrue(sent.toString(), sent is Result2.Success)
            }
        }
        val assets = AssetRepositoryImpl(db, noNode, tokens, service, DefaultTokenProviderFactory())
        val model = TokenL2AssetViewModel(RuntimeEnvironment.getApplication(), accountRepo, assets, tokens, records)
        // the header's values follow the balance while the screen observes them
        listOf(model.titleLiveData, model.statusLiveData, model.hintLiveData).forEach { it.observeForever {} }
        model.reload(1L, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.loadingLiveData.value != false || model.records.value == null) {
            check(System.currentTimeMillis() < deadline) { "no records" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val first = model.records.value!!
        assertEquals(20, first.size)
        assertEquals("USDT", model.titleLiveData.value)
        assertEquals("983.5", model.statusLiveData.value)
        assertEquals("$983.5", model.hintLiveData.value)
        assertEquals(false, model.moreState.value)
        assertTrue(model.hasMore())
        // the newest first: 20 transfers of 0.1 USDT, then on the next page the swap and the 2.5 USDT transfer
        assertTrue(first.all { it.record is TransRecord.TransferRecord && (it as TransferRecordViewItem).amountDesc.contains("0.1") })

        runBlocking { TokenL2LoadMoreCoroutine(model, model.pagination!!, false, first.toMutableList())() }
        val all = model.records.value!!
        assertEquals(22, all.size)
        assertTrue(all[20].record is TransRecord.SwapRecord)
        val transfer = all[21] as TransferRecordViewItem
        assertTrue(transfer.amountDesc, transfer.amountDesc.contains("2.5"))
        assertEquals(mapper.create(transfer.record, account.address).status, transfer.status)
        assertEquals(20, model.pagination!!.start)
        assertTrue(!model.hasMore())
    }

    @Test
    fun theTokenL1ViewModelListsTheStoredLayerOneRecordsWithTheNodesBalance() {
        val account = transferAndSwap()
        runBlocking {
            // a layer-1 transfer of 12 USDT and a deposit of 3 USDT, as the app stores them when it sends them
            records.insert(L1TransRecord(account.address, 1L, 1L, 0, BigInteger.valueOf(12_000_000), "0xaa", 1_700_000_000_000))
            records.insert(L1TransRecord(account.address, 1L, 1L, 1, BigInteger.valueOf(3_000_000), "0xbb", 1_700_000_100_000))
        }
        val assets = AssetRepositoryImpl(db, Web3TransactionService(), tokens, service, DefaultTokenProviderFactory())
        val model = TokenL1AssetViewModel(RuntimeEnvironment.getApplication(), accountRepo, tokens, assets, records)
        listOf(model.title, model.balanceText, model.priceText).forEach { it.observeForever {} }
        model.reload(1L)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.isInitialLoading.value != false || model.records.value == null) {
            check(System.currentTimeMillis() < deadline) { "no records" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("USDT assets", model.title.value)
        // the funded account holds 10,000 USDT on layer 1
        assertEquals("10000", model.balanceText.value)
        assertEquals("$10000", model.priceText.value)
        val rows = model.records.value!!.sortedBy { it.timestamp }
        assertEquals(listOf("Transfer", "Deposit"), rows.map { it.description })
        assertEquals(listOf("12 USDT", "3 USDT"), rows.map { it.amount })
        assertEquals(listOf("0xaa", "0xbb"), rows.map { it.txHash })
    }

    @Test
    fun aTransferRecordsDetailShowsItsRowsWithTheFee() {
        val account = transferAndSwap()
        val record = runBlocking {
            (records.getPagedTransItems(false, 1L, account.address, 1, 1) as Result2.Success).data.first.single().record
        }
        RecordsTestApp.inject = { f ->
            f.accountRepo = accountRepo
            f.tokenRepo = tokens
            f.transViewConverter = mapper
        }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, TransDetailFragment::class, Bundle().apply { putParcelable("record", record) })
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TransDetailFragment

        // the rows are built off the main thread, then added on it
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.container.childCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val rows = (0 until fragment.container.childCount).map { i ->
            val row = fragment.container.getChildAt(i) as ViewGroup
            row.findViewById<TextView>(R.id.tv_start).text.toString() to row.findViewById<TextView>(R.id.tv_end).text.toString()
        }.toMap()
        assertEquals(rows.toString(), "Send", rows["Type"])
        assertEquals("L2: ${(record as TransRecord.TransferRecord).to}", rows["Receiver"])
        assertTrue(rows.toString(), rows["Amount"]!!.startsWith("2.5 USDT"))
        assertTrue(rows.toString(), rows["Fee"]!!.startsWith("0.5USDT"))
        assertTrue(rows.toString(), rows["Status"]!!.isNotBlank())
    }
}
