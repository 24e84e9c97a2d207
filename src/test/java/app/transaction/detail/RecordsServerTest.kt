package app.transaction.detail

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.chain.Chain
import app.pages.records.ChainInjector
import app.pages.records.FragmentBinder
import app.pages.records.LoadMoreScrollListener
import app.pages.records.TokenTransRecordFragment
import app.pages.records.TokenTransRecordFragment2
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlin.reflect.KClass
import org.meltanor.walletv3.webview.MeltaNorWebActivity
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
import app.transaction.component.TxComponentAddLiquidity
import app.transaction.component.TxComponentNFTMint
import app.nft.media.NftMediaParser
import app.channel.utils.result.Result
import org.apache.commons.codec.binary.Base58
import org.meltanor.walletv3.database.L1NftTransRecord
import org.meltanor.walletv3.pages.transactions.records.NftRecordListViewModel
import org.meltanor.walletv3.pages.transactions.records.LiquidityRecordListViewModel
import org.meltanor.walletv3.pages.transactions.records.SwapRecordListViewModel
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
import org.meltanor.walletv3.activity.hiltViewModelFactory

/**
 * The Hilt application and components for the record screens: the fragment component injects
 * TransDetailFragment and the token screens, and hands their view models out through Hilt's factory.
 */
class RecordsTestApp : HostTestApp() {
    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, QuotesFragmentEntryPoint,
        FragmentBinder, ChainInjector, DepositWithdrawListener, AddRemoveListener, NftRecordListener, DefaultViewModelFactories.FragmentEntryPoint {
        override fun injectFragment(fragment: TransDetailFragment) = inject!!(fragment)
        override fun onDepositWithdrawClick(fragment: SwapRecordFragment) {}
        override fun onNftRecordClick(fragment: NftRecordFragment) {}
        override fun onItemClick(fragment: LiquidityRecordFragment) {}
        override fun bindLayout(fragment: TokenTransRecordFragment2) {}
        override fun inject(tokenTransRecordFragment: TokenTransRecordFragment) {}
        override fun getHiltInternalFactoryFactory() = hiltViewModelFactory { viewModels }
    }

    companion object {
        /** What the fragment component injects, set by each test. */
        var inject: ((TransDetailFragment) -> Unit)? = null
        /** The view models the screens get, by class name, set by each test. */
        var viewModels: Map<String, () -> ViewModel> = emptyMap()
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
        RecordsTestApp.viewModels = emptyMap()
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

    /** The funded account, saved and selected. */
    private fun fundedAccount(): Account = runBlocking {
        val key = server.fundedPrivateKey!!
        Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "sync:" + accountRepo.findAccountStore(key).pubKeyHash)
            .also { accountRepo.saveAccount(it) }
    }

    /** Sends 2.5 USDT (fee 0.5 USDT) and swaps 1 USDT for ETH from the funded account, which is saved and selected. */
    private fun transferAndSwap(): Account = runBlocking {
        val account = fundedAccount()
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

    /** Opens a screen in the host activity, as the app's launchers do, and returns it with the caller. */
    private fun <F : Fragment> open(screen: KClass<F>, args: Bundle): Pair<F, Activity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, screen, args)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as F to activity
    }

    /** Runs the main looper until the condition holds: the screens load off the main thread. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { what }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The rows the list shows, laid out tall enough to hold them all. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40_000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun l2Screen(tokenId: Long): TokenTransRecordFragment2 {
        val assets = AssetRepositoryImpl(db, noNode, tokens, service, DefaultTokenProviderFactory())
        RecordsTestApp.viewModels = mapOf(TokenL2AssetViewModel::class.java.name to {
            TokenL2AssetViewModel(RuntimeEnvironment.getApplication(), accountRepo, assets, tokens, records)
        })
        val (screen, _) = open(TokenTransRecordFragment2::class, Bundle().apply { putLong("token_id", tokenId) })
        waitFor("no records") { screen.viewModel.loadingLiveData.value == false && screen.adapter.itemCount > 0 }
        return screen
    }

    @Test
    fun theTokenL2ScreenListsTheRecordsAndLoadsTheNextPageOnScroll() {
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
        val screen = l2Screen(1L)
        // the header: the token, its balance and its value in dollars
        assertEquals("USDT", screen.titleView.text.toString())
        assertEquals("983.5", screen.balanceView.text.toString())
        assertEquals("$983.5", screen.currencyView.text.toString())
        // the newest first: 20 transfers of 0.1 USDT; the end of the list is near, so a scroll asks for the next page
        val first = rows(screen.recordList)
        assertEquals(20, first.size)
        assertTrue(first.all { it.text(R.id.tv_amount).contains("0.1") })
        LoadMoreScrollListener(screen).onScrollStateChanged(screen.recordList, RecyclerView.SCROLL_STATE_IDLE)
        waitFor("no next page") { screen.adapter.itemCount == 22 }

        val all = rows(screen.recordList)
        assertTrue(screen.adapter.items[20].record is TransRecord.SwapRecord)
        val transfer = screen.adapter.items[21] as TransferRecordViewItem
        assertTrue(all[21].text(R.id.tv_amount), all[21].text(R.id.tv_amount).contains("2.5"))
        assertEquals(mapper.create(transfer.record, account.address).status, all[21].text(R.id.tv_status))
        assertTrue(!screen.viewModel.hasMore())
    }

    @Test
    fun theTokenL1ScreenListsTheStoredRecordsAndOpensEachInTheExplorer() {
        val account = transferAndSwap()
        runBlocking {
            // a layer-1 transfer of 12 USDT and a deposit of 3 USDT, as the app stores them when it sends them
            records.insert(L1TransRecord(account.address, 1L, 1L, 0, BigInteger.valueOf(12_000_000), "0xaa", 1_700_000_000_000))
            records.insert(L1TransRecord(account.address, 1L, 1L, 1, BigInteger.valueOf(3_000_000), "0xbb", 1_700_000_100_000))
        }
        val assets = AssetRepositoryImpl(db, Web3TransactionService(), tokens, service, DefaultTokenProviderFactory())
        RecordsTestApp.viewModels = mapOf(TokenL1AssetViewModel::class.java.name to {
            TokenL1AssetViewModel(RuntimeEnvironment.getApplication(), accountRepo, tokens, assets, records)
        })
        val (screen, activity) = open(TokenTransRecordFragment::class, Bundle().apply { putLong("token_id", 1L) })
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_records)
        waitFor("no records") { list.adapter!!.itemCount == 2 }
        val view = screen.requireView()
        assertEquals("USDT assets", view.text(R.id.tv_title))
        // the funded account holds 10,000 USDT on layer 1
        assertEquals("10000", view.text(R.id.tv_balance))
        assertEquals("$10000", view.text(R.id.tv_currency))
        val rows = rows(list).sortedBy { it.text(R.id.tv_tx_hash) }
        assertEquals(listOf("Transfer", "Deposit"), rows.map { it.text(R.id.tv_operation) })
        assertEquals(listOf("12 USDT", "3 USDT"), rows.map { it.text(R.id.tv_amount) })
        assertEquals(listOf("0xaa", "0xbb"), rows.map { it.text(R.id.tv_tx_hash) })

        // a row opens its transaction on the chain's explorer
        rows[1].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MeltaNorWebActivity::class.java.name, opened.component!!.className)
        assertEquals(Chain.MAINNET.info.etherScanUrl + "tx/0xbb", opened.getStringExtra("url"))
    }

    @Test
    fun aTappedTransferRowOpensItsDetailWithTheFee() {
        val account = transferAndSwap()
        RecordsTestApp.inject = { f ->
            f.accountRepo = accountRepo
            f.tokenRepo = tokens
            f.transViewConverter = mapper
        }
        // the token's records list the swap and the transfer, newest first, with their amounts and states
        val screen = l2Screen(1L)
        val rows = rows(screen.recordList)
        assertEquals(2, rows.size)
        val (swap, transfer) = screen.adapter.items
        assertTrue(swap.record is TransRecord.SwapRecord)
        assertTrue(rows[1].text(R.id.tv_amount), rows[1].text(R.id.tv_amount).contains("2.5"))
        assertEquals(listOf(swap, transfer).map { mapper.create(it.record, account.address).status }, rows.map { it.text(R.id.tv_status) })

        rows[1].performClick()
        val detail = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            shadowOf(screen.requireActivity()).nextStartedActivity).setup().get()
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.fragment_container) as TransDetailFragment
        // the rows are built off the main thread, then added on it
        waitFor("no detail rows") { fragment.container.childCount > 0 }
        val details = (0 until fragment.container.childCount).map { i ->
            val row = fragment.container.getChildAt(i) as ViewGroup
            row.text(R.id.tv_start) to row.text(R.id.tv_end)
        }.toMap()
        assertEquals(details.toString(), "Send", details["Type"])
        assertEquals("L2: ${(transfer.record as TransRecord.TransferRecord).to}", details["Receiver"])
        assertTrue(details.toString(), details["Amount"]!!.startsWith("2.5 USDT"))
        assertTrue(details.toString(), details["Fee"]!!.startsWith("0.5USDT"))
        assertTrue(details.toString(), details["Status"]!!.isNotBlank())
    }

    @Test
    fun theSwapAndLiquidityRecordScreensListTheirKindsOnly() {
        val account = transferAndSwap()
        runBlocking {
            // 10 USDT and up to 0.1 ETH into the pair, at the pool's price (the pair lists ETH first)
            val usdt = (tokens.getToken(1L, 1L) as Result2.Success).data
            val eth = (tokens.getToken(1L, 0L) as Result2.Success).data
            val pair = (tokens.getPairByTokens(1L, 1L, 0L) as Result2.Success).data
            val added = MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service).addLiquidity(TxComponentAddLiquidity(account,
                usdt, eth, pair.lpToken, BigInteger.valueOf(10_000_000), BigInteger.TEN.pow(17), BigInteger.ONE, BigInteger.ONE,
                usdt, BigInteger.valueOf(500_000)))
            assertTrue(added.toString(), added is Result2.Success)
        }
        RecordsTestApp.viewModels = mapOf(
            SwapRecordListViewModel::class.java.name to { SwapRecordListViewModel(RuntimeEnvironment.getApplication(), recordApi, accountRepo, mapper) },
            LiquidityRecordListViewModel::class.java.name to {
                LiquidityRecordListViewModel(RuntimeEnvironment.getApplication(), recordApi, accountRepo, tokens, mapper)
            })
        val (swaps, _) = open(SwapRecordFragment::class, Bundle())
        waitFor("no swaps") { swaps.listAdapter.itemCount > 0 }
        // the swap of 1 USDT alone, with what it received and its state
        val swap = rows(swaps.recyclerView).single()
        assertEquals("USDT to ETH", swap.text(R.id.tv_operation))
        assertTrue(swap.text(R.id.tv_amount), swap.text(R.id.tv_amount).endsWith(" ETH"))
        val swapRecord = swaps.listAdapter.items.single().record
        assertEquals(mapper.create(swapRecord, account.address).status, swap.text(R.id.tv_status))

        val (liquidity, _) = open(LiquidityRecordFragment::class, Bundle())
        waitFor("no liquidity records") { liquidity.listAdapter.itemCount > 0 }
        val row = rows(liquidity.recyclerView).single()
        assertTrue(row.text(R.id.tv_operation), row.text(R.id.tv_operation).matches(Regex("Add 0\\.\\d+ETH and 10USDT")))
        val item = liquidity.listAdapter.items.single().viewItem
        assertEquals(item.time, row.text(R.id.tv_time))
        assertEquals(item.status, row.text(R.id.tv_status))
    }

    @Test
    fun theNftRecordsListAMintAndAPendingDepositThatOpensTheExplorer() {
        val account = fundedAccount()
        val cid = Base58().encodeToString(byteArrayOf(0x12, 0x20) + ByteArray(32))
        val minted = runBlocking { MeltaNorTxWalletImpl(accountRepo, Web3TransactionService(), service)
            .mintNFT(TxComponentNFTMint(account, cid, DefaultTokenProviderFactory().create().getNativeToken(1L), BigInteger.ZERO, null)) }
        assertTrue(minted.toString(), minted is Result.ResultSuccess)
        // an NFT deposit sent on layer 1, stored as the app stores it, that the server has not seen yet
        runBlocking { records.insert(L1NftTransRecord(1L, account.address, "0xc0", BigInteger.ONE, 1, "0xdd", System.currentTimeMillis())) }
        RecordsTestApp.viewModels = mapOf(NftRecordListViewModel::class.java.name to {
            NftRecordListViewModel(RuntimeEnvironment.getApplication(), accountRepo, records, NftMediaParser(), recordApi, mapper)
        })
        val (screen, activity) = open(NftRecordFragment::class, Bundle())
        waitFor("no NFT records") { screen.listAdapter.itemCount == 2 }
        // the newest first: the pending deposit, then the mint with its state
        val (pending, mint) = rows(screen.recyclerView)
        val mintRecord = screen.listAdapter.items[1].record!!.record
        assertTrue(mintRecord is TransRecord.NFTMintRecord)
        assertEquals(listOf("Mint NFT", mapper.create(mintRecord, account.address).status), listOf(mint.text(R.id.tv_desc), mint.text(R.id.tv_status)))
        assertEquals(listOf("Deposit NFT", "Committed"), listOf(pending.text(R.id.tv_desc), pending.text(R.id.tv_status)))

        // the pending deposit's link opens it on the chain's explorer
        pending.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MeltaNorWebActivity::class.java.name, opened.component!!.className)
        assertEquals(Chain.MAINNET.info.etherScanUrl + "tx/0xdd", opened.getStringExtra("url"))
    }
}
