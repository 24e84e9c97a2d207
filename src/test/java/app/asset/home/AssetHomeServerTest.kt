package app.asset.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.chain.Web3TransactionService
import app.repository.AppStateRepositoryImpl
import app.repository.AssetRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.settings.AddTokenCallback
import app.settings.AddTokenFragment
import app.transfer.ui.TransferHostFragment
import app.transfer.ui.TransferL1Fragment
import app.pages.records.TokenTransRecordFragment2
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.activity.hiltViewModelFactory
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.home.asset.AssetL1ViewModel
import org.meltanor.walletv3.pages.home.asset.AssetL2ERC20ViewModel
import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel
import org.meltanor.walletv3.pages.settings.AddTokenViewModel
import app.nft.media.NftMediaParser
import app.nft.media.repository.NftMediaRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.NftRepositoryImpl
import app.tabs.TxRepositoryImpl
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.component.TxComponentNFTMint
import org.apache.commons.codec.binary.Base58
import java.security.MessageDigest
import org.meltanor.walletv3.pages.utils.QRScanActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.Transfer
import org.web3j.utils.Convert
import server.ServerTestBase
import java.math.BigDecimal

/**
 * Stands in for the startup issue's Hilt components for the asset screens: the fragment component
 * injects nothing they need and hands out Hilt's view model factory with the view models the test
 * sets in [viewModels].
 */
class AssetTestApp : HostTestApp() {
    var viewModels: Map<String, () -> ViewModel> = emptyMap()

    override val fragmentComponent: FragmentComponent = object : FragmentComponent, GeneratedComponent, TokenActionListener,
        AssetSelectListener, AccountPickListener, AddTokenCallback, DefaultViewModelFactories.FragmentEntryPoint {
        override fun onTokenAction(assetL1Fragment: AssetL1Fragment) {}
        override fun onAddTokenFragmentReady(addTokenFragment: AddTokenFragment) {}
        override fun onSelected(fragment: AssetL2ERC20Fragment) {}
        override fun onAccountSelected(assetL2NFTFragment: AssetL2NFTFragment) {}
        override fun getHiltInternalFactoryFactory() = hiltViewModelFactory { viewModels }
    }
}

/** The home page's asset screens against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AssetTestApp::class)
class AssetHomeServerTest : ServerTestBase() {

    private val assetRepo = AssetRepositoryImpl(db, Web3TransactionService(), tokens, service, DefaultTokenProviderFactory())
    private val appState = AppStateRepositoryImpl(context)
    private val executor = MeltaNorTxWalletImpl(accountRepo, web3, service)
    private val events = TxRepositoryImpl()

    /** Selects the server's funded account and opens [screen] in its host activity, with the app's view models. */
    private fun <F : Fragment> open(screen: kotlin.reflect.KClass<F>): F {
        runBlocking {
            accountRepo.saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, ""))
        }
        (context as AssetTestApp).viewModels = mapOf(
            AssetL1ViewModel::class.java.name to { AssetL1ViewModel(context, assetRepo, accountRepo, appState) },
            AddTokenViewModel::class.java.name to { AddTokenViewModel(accountRepo, tokens, DefaultTokenProviderFactory()) },
            AssetL2ERC20ViewModel::class.java.name to { AssetL2ERC20ViewModel(context, assetRepo, accountRepo, DefaultTokenProviderFactory(), appState) },
            AssetL2NFTViewModel::class.java.name to {
                val nfts = NftRepositoryImpl(db, service, NftMediaRepositoryImpl(db, web3, NftMediaParser()), web3, tokens)
                AssetL2NFTViewModel(nfts, accountRepo, service, executor, assetRepo, tokens,
                    CommonRepositoryImpl(db, service, upgrade, accountRepo), events.actions(), events)
            }
        )
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, screen)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as F
    }

    /** Each row the list's adapter holds, bound by its holder: symbol to (amount, fiat value) as shown. */
    private fun rows(list: RecyclerView): Map<String, Pair<String, String>> {
        val adapter = list.adapter!!
        @Suppress("UNCHECKED_CAST")
        return (0 until adapter.itemCount).associate { i ->
            val holder = adapter.onCreateViewHolder(list, 0)
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, i)
            val row = holder.itemView
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            text(R.id.tv_token) to (text(R.id.tv_amount) to text(R.id.tv_legal_currency))
        }
    }

    /** Runs the main looper until [check] passes on what the screen shows. */
    private fun <T> await(show: () -> T, check: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = show()
            if (check(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("no matching screen; last: ${show()}")
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun l1ScreenShowsTheServersBalancesAndTheHideButtonMasksThem() {
        val screen = open(AssetL1Fragment::class)
        val root = screen.requireView()

        val shown = await({ rows(screen.assetList) }) { it["ETH"]?.first == "10" }
        val price = runBlocking { (tokens.getBalances(1L, listOf(0L)) as app.channel.utils.result.Result2.Success).data[0L]!! }
        assertTrue(shown.getValue("ETH").second.endsWith(price.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString()))
        assertTrue(text(root, R.id.tv_balance).startsWith("$"))
        // with an account, the transfer entry opens the L1 transfer screen
        root.findViewById<View>(R.id.area_transfer).performClick()
        assertEquals(TransferL1Fragment::class.java.name, shadowOf(screen.requireActivity()).nextStartedActivity.getStringExtra("fragment_cls"))

        // hiding masks every amount and the total; showing again restores them
        root.findViewById<View>(R.id.iv_hide).performClick()
        val hidden = await({ rows(screen.assetList) }) { r -> r.values.all { it == ("****" to "****") } }
        assertEquals(shown.keys, hidden.keys)
        assertEquals("****", text(root, R.id.tv_balance))
        root.findViewById<View>(R.id.iv_hide).performClick()
        await({ rows(screen.assetList) }) { it == shown }
    }

    @Test
    fun refreshReloadsTheL1ListAfterTheBalanceChanges() {
        val screen = open(AssetL1Fragment::class)
        await({ rows(screen.assetList) }) { it["ETH"]?.first == "10" }

        // one coin and the gas leave the account on the server's layer 1
        val web3j = Web3j.build(HttpService(server.baseUrl))
        val credentials = Credentials.create(server.fundedPrivateKey!!)
        Transfer(web3j, RawTransactionManager(web3j, credentials, 1L))
            .sendFunds("0x" + Keys.getAddress(Keys.createEcKeyPair()), BigDecimal.ONE, Convert.Unit.ETHER).send()
        val left = Convert.fromWei(
            web3j.ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance.toBigDecimal(), Convert.Unit.ETHER)
        assertTrue(left < BigDecimal("9"))

        // the pull-to-refresh listener the screen sets
        AssetRefreshListener(screen).onRefresh(screen.refreshLayout)
        await({ rows(screen.assetList) }) { it["ETH"]?.first == left.setScale(6, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() }
    }

    @Test
    fun aTokenToggledOnTheAddTokenScreenLeavesAndJoinsTheL1List() {
        val screen = open(AssetL1Fragment::class)
        screen.accountRepo = accountRepo
        await({ rows(screen.assetList) }) { "USDT" in it }

        // the add button opens the add-token screen, where a row's button takes out or adds its token
        screen.requireView().findViewById<View>(R.id.iv_add).performClick()
        val intent = await({ shadowOf(screen.requireActivity()).nextStartedActivity }) { it != null }
        val addToken = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(R.id.fragment_container) as AddTokenFragment
        fun toggle(symbol: String, added: Boolean) {
            val at = await({ addToken.tokenAdapter.items.indexOfFirst { it.token.symbol == symbol && it.added == added } }) { it >= 0 }
            val row = addToken.tokenAdapter.onCreateViewHolder(addToken.tokensList, 0).also { addToken.tokenAdapter.onBindViewHolder(it, at) }
            row.itemView.findViewById<View>(R.id.iv_add).performClick()
        }
        toggle("USDT", added = true)
        await({ rows(screen.assetList) }) { it.isNotEmpty() && "USDT" !in it }
        toggle("USDT", added = false)
        assertEquals("10000", await({ rows(screen.assetList) }) { "USDT" in it }.getValue("USDT").first)
    }

    @Test
    fun scanEntryOpensTheL1TransferToTheScannedAddress() {
        val screen = open(AssetL1Fragment::class)
        screen.accountRepo = accountRepo
        screen.requireView().findViewById<View>(R.id.iv_scan).performClick()
        val activity = shadowOf(screen.requireActivity())
        val scan = activity.nextStartedActivityForResult
        activity.nextStartedActivity // the scan's intent is listed among the started activities too
        assertEquals(QRScanActivity::class.java.name, scan.intent.component!!.className)

        // spaces and tabs in the scanned text are dropped, the address must carry its checksum
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        activity.receiveResult(scan.intent, Activity.RESULT_OK, android.content.Intent().putExtra("SCAN_RESULT", " ${to.substring(0, 8)}\t${to.substring(8)}"))
        // the scan screen was started too: wait for the container the transfer opens in
        val transfer = await({ activity.nextStartedActivity }) { it?.getStringExtra("fragment_cls") != null }
        assertEquals(TransferL1Fragment::class.java.name, transfer.getStringExtra("fragment_cls"))
        assertEquals(to, transfer.getBundleExtra("fragment_args")!!.getString("to_address"))
    }

    @Test
    fun l2Erc20ScreenListsTheServersLayer2Balances() {
        val screen = open(AssetL2ERC20Fragment::class)

        // the coin, USDT and ZKS: 1, 1,000 and 1,000 on layer 2
        val shown = await({ rows(screen.rvAssets) }) { it.size == 3 }
        assertEquals(mapOf("ETH" to "1", "USDT" to "1000", "ZKS" to "1000"), shown.mapValues { it.value.first })
        assertTrue(text(screen.requireView(), R.id.tv_balance).startsWith("$"))

        // a row opens its token's L2 records
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.rvAssets.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.onCreateViewHolder(screen.rvAssets, 0).also { adapter.onBindViewHolder(it, 0) }
        row.itemView.performClick()
        assertEquals(TokenTransRecordFragment2::class.java.name, shadowOf(screen.requireActivity()).nextStartedActivity.getStringExtra("fragment_cls"))
    }

    @Test
    fun l2NftTabListsTheAccountsNfts() {
        // the account mints one NFT on layer 2 (fee: 1 USD in the coin at 2,000 USD)
        val key = server.fundedPrivateKey!!
        val account = Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "sync:" + accountRepo.findAccountStore(key).pubKeyHash)
        val eth = runBlocking { (tokens.getToken(1L, 0L) as app.channel.utils.result.Result2.Success).data }
        val cid = Base58().encodeToString(byteArrayOf(0x12, 0x20) + MessageDigest.getInstance("SHA-256").digest("art".toByteArray()))
        val minted = runBlocking { executor.mintNFT(TxComponentNFTMint(account, cid, eth, java.math.BigInteger("500000000000000"), null)) }
        assertTrue(minted.toString(), minted is app.channel.utils.result.Result.ResultSuccess)

        val screen = open(AssetL2NFTFragment::class)
        await({ screen.nftAdapter.itemCount }) { it == 1 }
        assertEquals("1", text(screen.requireView(), R.id.tv_balance))
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.rvAssets.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.onCreateViewHolder(screen.rvAssets, 0).also { adapter.onBindViewHolder(it, 0) }.itemView
        assertTrue(text(row, R.id.tv_creator).endsWith(server.fundedAddress.lowercase()))
        // the owner of an unlisted NFT may list it
        assertEquals(context.getString(R.string.list), text(row, R.id.v_buy))

        // the transfer entry opens the transfer host on its NFT page
        screen.requireView().findViewById<View>(R.id.area_transfer).performClick()
        val transfer = await({ shadowOf(screen.requireActivity()).nextStartedActivity }) { it != null }
        assertEquals(TransferHostFragment::class.java.name, transfer.getStringExtra("fragment_cls"))
        assertTrue(transfer.getBundleExtra("fragment_args")!!.getBoolean("is_render_nft_first"))
        // the add entry opens the account's NFT records
        screen.requireView().findViewById<View>(R.id.iv_add).performClick()
        val records = await({ shadowOf(screen.requireActivity()).nextStartedActivity }) { it != null }
        assertEquals(app.transaction.detail.NftRecordFragment::class.java.name, records.getStringExtra("fragment_cls"))
    }
}
