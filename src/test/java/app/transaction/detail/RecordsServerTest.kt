package app.transaction.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.asset.home.AssetL1Fragment
import app.asset.home.AssetL2ContainerFragment
import app.asset.home.AssetL2ERC20Fragment
import app.asset.home.HomeFragment
import app.chain.Chain
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.nft.ui.NftMyFragment
import app.pages.records.LoadMoreScrollListener
import app.pages.records.TokenTransRecordFragment2
import app.repository.DefaultTokenProviderFactory
import app.transaction.component.TxComponentAddLiquidity
import app.transaction.component.TxComponentNFTMint
import app.transaction.component.TxComponentSwap
import app.transaction.component.TxComponentTransfer
import app.transaction.view.TransferRecordViewItem
import app.transactions.TransContainerFragment
import app.ui.liquidity.LiquidityFragment
import kotlinx.coroutines.runBlocking
import org.apache.commons.codec.binary.Base58
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.app.data.TransRecord
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.database.L1NftTransRecord
import org.meltanor.walletv3.database.L1TransRecord
import org.meltanor.walletv3.webview.MeltaNorWebActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.rows
import server.startedScreen
import java.math.BigInteger

/** Records of transfers, swaps, liquidity and NFTs made on the stand-in server, their screens as the app opens them, and a record's detail. */
@RunWith(RobolectricTestRunner::class)
class RecordsServerTest : ServerTestBase() {
    /**
     * JUnit builds a new instance for each test, so every test saves the funded account afresh and
     * gets its own components.
     */
    private val account = saveFundedAccountInApp()
    private val tokenRepo = appComponent().tokenRepositoryProvider.get()
    private val executor = appComponent().txComponentExecutorProvider.get()
    private val records = appComponent().transactionRepositoryProvider.get()
    private val mapper = appComponent().transRecordMapperProvider.get()

    /** Sends 2.5 USDT (fee 0.5 USDT) and swaps 1 USDT for ETH from the funded account. */
    private fun transferAndSwap() = runBlocking {
        val usdt = (tokenRepo.getToken(1L, 1L) as Result2.Success).data
        val eth = (tokenRepo.getToken(1L, 0L) as Result2.Success).data
        val pair = (tokenRepo.getPairByTokens(1L, 1L, 0L) as Result2.Success).data
        val other = "0x" + Keys.getAddress(Keys.createEcKeyPair())
        val sent = executor.transfer(TxComponentTransfer(account, usdt, other, BigInteger.valueOf(2_500_000), usdt, BigInteger.valueOf(500_000)))
        assertTrue(sent.toString(), sent is Result2.Success)
        // Pays 1 USDT for ETH, accepting any output of at least 1 wei. The 0.5 USDT fee is paid in
        // USDT.
        val swapped = executor.swap(TxComponentSwap(account, pair.lpToken.address, usdt, eth, BigInteger.valueOf(1_000_000),
            BigInteger.ONE, usdt, BigInteger.valueOf(500_000)))
        assertTrue(swapped.toString(), swapped is Result2.Success)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The USDT row of a home asset page's list opens the token's records. */
    private fun <F : Fragment> openTokenRecords(page: Fragment, assets: RecyclerView): F {
        idleUntil("the USDT row") { rows(assets).any { it.text(R.id.tv_token) == "USDT" } }
        rows(assets).first { it.text(R.id.tv_token) == "USDT" }.performClick()
        return startedScreen(page.requireActivity())
    }

    /** USDT's layer-2 records, from home's asset page. */
    private fun l2Screen(): TokenTransRecordFragment2 {
        val assets = homeTab<HomeFragment>(R.id.tab_home).childFragmentManager.fragments.single() as AssetL2ContainerFragment
        val page = pagerPage<AssetL2ERC20Fragment>(assets, 0)
        val screen = openTokenRecords<TokenTransRecordFragment2>(page, page.rvAssets)
        // Waits for loading to finish with rows present. Loading alone being false can be true
        // before the first page arrives.
        idleUntil("no records") { screen.viewModel.loadingLiveData.value == false && screen.adapter.itemCount > 0 }
        return screen
    }

    @Test
    fun theTokenL2ScreenListsTheRecordsAndLoadsTheNextPageOnScroll() {
        // transferAndSwap runs first so its two records are the oldest and land on the second
        // page.
        transferAndSwap()
        // 20 more transfers of 0.1 USDT: 22 USDT records, two pages of 20
        runBlocking {
            val usdt = (tokenRepo.getToken(1L, 1L) as Result2.Success).data
            repeat(20) {
                val sent = executor.transfer(TxComponentTransfer(account, usdt, "0x" + Keys.getAddress(Keys.createEcKeyPair()),
                    BigInteger.valueOf(100_000), usdt, BigInteger.valueOf(500_000)))
                assertTrue(sent.toString(), sent is Result2.Success)
            }
        }
        val screen = l2Screen()
        // the header: the token, its balance and its value in dollars
        assertEquals("USDT", screen.titleView.text.toString())
        // 1000 less 2.5 + 0.5 (transfer), 1 + 0.5 (swap) and 20 × (0.1 + 0.5) gives 983.5.
        assertEquals("983.5", screen.balanceView.text.toString())
        // USDT is priced at 1 dollar, so the value equals the balance.
        assertEquals("$983.5", screen.currencyView.text.toString())
        // the newest first: 20 transfers of 0.1 USDT; the end of the list is near, so a scroll asks for the next page
        val first = rows(screen.recordList)
        // A page holds 20 records. The first page is the 20 newest transfers.
        assertEquals(20, first.size)
        assertTrue(first.all { it.text(R.id.tv_amount).contains("0.1") })
        // The scroll listener is called directly with an idle scroll state, which is what triggers
        // the next page.
        LoadMoreScrollListener(screen).onScrollStateChanged(screen.recordList, RecyclerView.SCROLL_STATE_IDLE)
        // 22 records: the 20 small transfers, the swap and the first transfer.
        idleUntil("no next page") { screen.adapter.itemCount == 22 }

        val all = rows(screen.recordList)
        // The oldest two come last: the swap at index 20, then the 2.5 USDT transfer at 21.
        assertTrue(screen.adapter.items[20].record is TransRecord.SwapRecord)
        val transfer = screen.adapter.items[21] as TransferRecordViewItem
        assertTrue(all[21].text(R.id.tv_amount), all[21].text(R.id.tv_amount).contains("2.5"))
        assertEquals(mapper.create(transfer.record, account.address).status, all[21].text(R.id.tv_status))
        // After the 22nd record there is nothing left to load.
        assertTrue(!screen.viewModel.hasMore())
    }

    @Test
    fun theTokenL1ScreenListsTheStoredRecordsAndOpensEachInTheExplorer() {
        runBlocking {
            // a layer-1 transfer of 12 USDT and a deposit of 3 USDT, as the app stores them when it sends them
            records.insert(L1TransRecord(account.address, 1L, 1L, 0, BigInteger.valueOf(12_000_000), "0xaa", 1_700_000_000_000))
            records.insert(L1TransRecord(account.address, 1L, 1L, 1, BigInteger.valueOf(3_000_000), "0xbb", 1_700_000_100_000))
        }
        // home's account panel switches the asset page to layer 1, whose USDT row opens the token's records
        val home = homeTab<HomeFragment>(R.id.tab_home)
        (home.childFragmentManager.fragments.single() as AssetL2ContainerFragment).requireView().findViewById<View>(R.id.iv_settings).performClick()
        // The settings icon shows a popup. Its layer-1 entry switches the asset page.
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.tv_l1_account).performClick()
        // Pending fragment transactions run now so the layer-1 page can be looked up.
        home.childFragmentManager.executePendingTransactions()
        val layerOne = home.childFragmentManager.fragments.filterIsInstance<AssetL1Fragment>().single()
        val screen = openTokenRecords<Fragment>(layerOne, layerOne.requireView().findViewById(R.id.rv_assets))
        val activity = screen.requireActivity()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_records)
        idleUntil("no records") { list.adapter!!.itemCount == 2 }
        val view = screen.requireView()
        assertEquals("USDT assets", view.text(R.id.tv_title))
        // the funded account holds 10,000 USDT on layer 1
        assertEquals("10000", view.text(R.id.tv_balance))
        assertEquals("$10000", view.text(R.id.tv_currency))
        // Rows are sorted by hash so the checks don't depend on the list's order.
        val rows = rows(list).sortedBy { it.text(R.id.tv_tx_hash) }
        assertEquals(listOf("Transfer", "Deposit"), rows.map { it.text(R.id.tv_operation) })
        assertEquals(listOf("12 USDT", "3 USDT"), rows.map { it.text(R.id.tv_amount) })
        assertEquals(listOf("0xaa", "0xbb"), rows.map { it.text(R.id.tv_tx_hash) })

        // a row opens its transaction on the chain's explorer
        rows[1].performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MeltaNorWebActivity::class.java.name, opened.component!!.className)
        // The explorer link is the chain's explorer base plus "tx/" and the stored hash.
        assertEquals(Chain.MAINNET.info.etherScanUrl + "tx/0xbb", opened.getStringExtra("url"))
    }

    @Test
    fun aTappedTransferRowOpensItsDetailWithTheFee() {
        transferAndSwap()
        // the token's records list the swap and the transfer, newest first, with their amounts and states
        val screen = l2Screen()
        val rows = rows(screen.recordList)
        assertEquals(2, rows.size)
        // Exactly two items, checked above, so destructuring takes the swap and the transfer.
        val (swap, transfer) = screen.adapter.items
        assertTrue(swap.record is TransRecord.SwapRecord)
        assertTrue(rows[1].text(R.id.tv_amount), rows[1].text(R.id.tv_amount).contains("2.5"))
        assertEquals(listOf(swap, transfer).map { mapper.create(it.record, account.address).status }, rows.map { it.text(R.id.tv_status) })

        rows[1].performClick()
        val fragment = startedScreen<TransDetailFragment>(screen.requireActivity())
        // the rows are built off the main thread, then added on it
        idleUntil("no detail rows") { fragment.container.childCount > 0 }
        val details = (0 until fragment.container.childCount).map { i ->
            val row = fragment.container.getChildAt(i) as ViewGroup
            row.text(R.id.tv_start) to row.text(R.id.tv_end)
        }.toMap()
        assertEquals(details.toString(), "Send", details["Type"])
        assertEquals("L2: ${(transfer.record as TransRecord.TransferRecord).to}", details["Receiver"])
        assertTrue(details.toString(), details["Amount"]!!.startsWith("2.5 USDT"))
        // The fee is rendered with no space before the symbol, unlike the amount.
        assertTrue(details.toString(), details["Fee"]!!.startsWith("0.5USDT"))
        assertTrue(details.toString(), details["Status"]!!.isNotBlank())
    }

    @Test
    fun theSwapAndLiquidityRecordScreensListTheirKindsOnly() {
        transferAndSwap()
        runBlocking {
            // 10 USDT and up to 0.1 ETH into the pair, at the pool's price (the pair lists ETH first)
            val usdt = (tokenRepo.getToken(1L, 1L) as Result2.Success).data
            val eth = (tokenRepo.getToken(1L, 0L) as Result2.Success).data
            val pair = (tokenRepo.getPairByTokens(1L, 1L, 0L) as Result2.Success).data
            // 10,000,000 is 10 USDT and 10^17 wei is 0.1 ETH. Minimums of 1 accept any amounts the
            // pool takes.
            val added = executor.addLiquidity(TxComponentAddLiquidity(account,
                usdt, eth, pair.lpToken, BigInteger.valueOf(10_000_000), BigInteger.TEN.pow(17), BigInteger.ONE, BigInteger.ONE,
                usdt, BigInteger.valueOf(500_000)))
            assertTrue(added.toString(), added is Result2.Success)
        }
        // nothing in the app opens the swap records: started as the app starts the other record screens
        val tab = homeTab<TransContainerFragment>(R.id.tab_swap)
        FragmentContainerActivity.start(tab.requireActivity(), SwapRecordFragment::class)
        val swaps = startedScreen<SwapRecordFragment>(tab.requireActivity())
        idleUntil("no swaps") { swaps.listAdapter.itemCount > 0 }
        // the swap of 1 USDT alone, with what it received and its state
        val swap = rows(swaps.recyclerView).single()
        assertEquals("USDT to ETH", swap.text(R.id.tv_operation))
        assertTrue(swap.text(R.id.tv_amount), swap.text(R.id.tv_amount).endsWith(" ETH"))
        val swapRecord = swaps.listAdapter.items.single().record
        assertEquals(mapper.create(swapRecord, account.address).status, swap.text(R.id.tv_status))

        // the liquidity page's history icon opens the liquidity records
        val page = pagerPage<LiquidityFragment>(tab, 2)
        page.requireView().findViewById<View>(R.id.iv_to_record).performClick()
        val liquidity = startedScreen<LiquidityRecordFragment>(page.requireActivity())
        idleUntil("no liquidity records") { liquidity.listAdapter.itemCount > 0 }
        val row = rows(liquidity.recyclerView).single()
        // The ETH amount depends on the pool's price after the swap, so only its form is matched.
        assertTrue(row.text(R.id.tv_operation), row.text(R.id.tv_operation).matches(Regex("Add 0\\.\\d+ETH and 10USDT")))
        val item = liquidity.listAdapter.items.single().viewItem
        assertEquals(item.time, row.text(R.id.tv_time))
        assertEquals(item.status, row.text(R.id.tv_status))
    }

    @Test
    fun theNftRecordsListAMintAndAPendingDepositThatOpensTheExplorer() {
        val cid = Base58().encodeToString(byteArrayOf(0x12, 0x20) + ByteArray(32))
        // Mints paying the native token with a zero fee. This executor call returns Result, not
        // Result2.
        val minted = runBlocking { executor.mintNFT(TxComponentNFTMint(account, cid, DefaultTokenProviderFactory().create().getNativeToken(1L), BigInteger.ZERO, null)) }
        // The minted content is checked only for success, not inspected.
        assertTrue(minted.toString(), minted is Result.ResultSuccess)
        // an NFT deposit sent on layer 1, stored as the app stores it, that the server has not seen yet
        runBlocking { records.insert(L1NftTransRecord(1L, account.address, "0xc0", BigInteger.ONE, 1, "0xdd", System.currentTimeMillis())) }
        // my NFTs' records link
        val mine = pagerPage<NftMyFragment>(homeTab(R.id.tab_nft), 2)
        // Clicking before the profile loads does nothing, so the test waits for the listener.
        idleUntil("my profile") { mine.historyView.hasOnClickListeners() }
        mine.historyView.performClick()
        val screen = startedScreen<NftRecordFragment>(mine.requireActivity())
        val activity = screen.requireActivity()
        idleUntil("no NFT records") { screen.listAdapter.itemCount == 2 }
        // the newest first: the pending deposit, then the mint with its state
        val (pending, mint) = rows(screen.recyclerView)
        val mintRecord = screen.listAdapter.items[1].record!!.record
        assertTrue(mintRecord is TransRecord.NFTMintRecord)
        assertEquals(listOf("Mint NFT", mapper.create(mintRecord, account.address).status), listOf(mint.text(R.id.tv_desc), mint.text(R.id.tv_status)))
        // The server has not seen the deposit, so it shows the stored "Committed" state.
        assertEquals(listOf("Deposit NFT", "Committed"), listOf(pending.text(R.id.tv_desc), pending.text(R.id.tv_status)))

        // the pending deposit's link opens it on the chain's explorer
        pending.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MeltaNorWebActivity::class.java.name, opened.component!!.className)
        assertEquals(Chain.MAINNET.info.etherScanUrl + "tx/0xdd", opened.getStringExtra("url"))
    }
}
