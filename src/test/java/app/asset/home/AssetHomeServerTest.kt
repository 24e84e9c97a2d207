/*
 * Drives the home's layer-1, layer-2 token and NFT asset screens under Robolectric against the
 * server that ServerTestBase runs. rows binds every adapter position into a fresh holder to read
 * what each row shows. await repeatedly idles the main looper until that view meets a condition,
 * because balances arrive asynchronously. Each test starts from the launcher and then acts through
 * clicks, scanned results, direct listener calls or web3j transactions sent to the server,
 * checking the rows, the totals or the next started intent.
 */
package app.asset.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.settings.AddTokenFragment
import app.transfer.ui.TransferL1Fragment
import app.pages.records.TokenTransRecordFragment2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.launchAndFollow
import org.meltanor.walletv3.pages.utils.QRScanActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.http.HttpService
import org.web3j.tx.RawTransactionManager
import org.web3j.tx.Transfer
import org.web3j.utils.Convert
import server.started
import server.ServerTestBase
import server.fragments
import server.idleUntil
import server.screen
import java.math.BigDecimal

/** The home's asset pages, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AssetHomeServerTest : ServerTestBase() {

    /** The funded account's home switched to its layer-1 page. */
    private fun layer1(): AssetL1Fragment = homeOnLayer1().screen<AssetL1Fragment>()

    /** Each row the list's adapter holds, bound by its holder: symbol to (amount, fiat value) as shown. */
    private fun rows(list: RecyclerView): Map<String, Pair<String, String>> {
        // Fails with a NullPointerException when the list has no adapter yet.
        val adapter = list.adapter!!
        // The adapter's holder type is unknown here, and onBindViewHolder only accepts a holder of
        // the matching type, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return (0 until adapter.itemCount).associate { i ->
            val holder = adapter.onCreateViewHolder(list, 0)
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, i)
            // Every position gets a new holder of view type 0. If two rows show the same symbol,
            // associate keeps the later one.
            val row = holder.itemView
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            text(R.id.tv_token) to (text(R.id.tv_amount) to text(R.id.tv_legal_currency))
        }
    }

    /** Runs the main looper until [check] passes on what the screen shows. */
    private fun <T> await(show: () -> T, check: (T) -> Boolean): T {
        // The 20-second deadline uses wall-clock time. Each pass runs pending main-looper work,
        // checks the view and sleeps 20 ms so background responses can arrive.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = show()
            if (check(value)) return value
            Thread.sleep(20)
        }
        // On timeout the screen is read once more so the failure shows its latest state.
        throw AssertionError("no matching screen; last: ${show()}")
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun l1ScreenShowsTheServersBalancesAndTheHideButtonMasksThem() {
        val screen = layer1()
        val root = screen.requireView()

        // The ETH row is expected to show 10, the funded account's layer-1 balance.
        val shown = await({ rows(screen.assetList) }) { it["ETH"]?.first == "10" }
        // This is the value the token repository returns for chain 1 and token id 0.
        // Result2.Success is cast directly, so a Failure ends the test with a ClassCastException.
        val price = runBlocking { (appComponent().tokenRepositoryProvider.get().getBalances(1L, listOf(0L)) as app.channel.utils.result.Result2.Success).data[0L]!! }
        // The fiat column must end with ten times that value with trailing zeros removed. For
        // example, 1234.5 gives 12345.0, which is printed as 12345.
        assertTrue(shown.getValue("ETH").second.endsWith(price.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString()))
        assertTrue(text(root, R.id.tv_balance).startsWith("$"))

        // hiding masks every amount and the total; showing again restores them
        root.findViewById<View>(R.id.iv_hide).performClick()
        // Waits until every row shows **** for both the amount and the fiat value.
        val hidden = await({ rows(screen.assetList) }) { r -> r.values.all { it == ("****" to "****") } }
        // Masking changes only the texts, not which tokens are listed.
        assertEquals(shown.keys, hidden.keys)
        assertEquals("****", text(root, R.id.tv_balance))
        root.findViewById<View>(R.id.iv_hide).performClick()
        // The second click must bring back exactly the earlier rows, amounts and fiat values
        // alike.
        await({ rows(screen.assetList) }) { it == shown }
    }

    @Test
    fun refreshReloadsTheL1ListAfterTheBalanceChanges() {
        val screen = layer1()
        await({ rows(screen.assetList) }) { it["ETH"]?.first == "10" }

        // one coin and the gas leave the account on the server's layer 1
        val web3j = Web3j.build(HttpService(server.baseUrl))
        val credentials = Credentials.create(server.fundedPrivateKey!!)
        // RawTransactionManager signs with chain id 1 and sends one ether to a freshly generated
        // address.
        Transfer(web3j, RawTransactionManager(web3j, credentials, 1L))
            .sendFunds("0x" + Keys.getAddress(Keys.createEcKeyPair()), BigDecimal.ONE, Convert.Unit.ETHER).send()
        // The balance is read in wei and converted to ether.
        val left = Convert.fromWei(
            web3j.ethGetBalance(server.fundedAddress, DefaultBlockParameterName.LATEST).send().balance.toBigDecimal(), Convert.Unit.ETHER)
        // The balance must now be below 9 because gas was paid on top of the one ether sent.
        assertTrue(left < BigDecimal("9"))

        // the pull-to-refresh listener the screen sets
        AssetRefreshListener(screen).onRefresh(screen.refreshLayout)
        // The expected amount is rounded HALF_UP to six decimals and trailing zeros are stripped.
        // For example, 8.9999685 becomes 8.999969.
        await({ rows(screen.assetList) }) { it["ETH"]?.first == left.setScale(6, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() }
    }

    @Test
    fun aTokenToggledOnTheAddTokenScreenLeavesAndJoinsTheL1List() {
        val screen = layer1()
        // USDT must be listed before it can be taken out.
        await({ rows(screen.assetList) }) { "USDT" in it }

        // the add button opens the add-token screen, where a row's button takes out or adds its token
        screen.requireView().findViewById<View>(R.id.iv_add).performClick()
        // The add button starts another activity, and started gives the add-token screen hosted
        // there.
        val addToken = started(screen.requireActivity()).screen<AddTokenFragment>()
        fun toggle(symbol: String, added: Boolean) {
            // Finds the item with this symbol and added state, waiting for it because the list
            // loads asynchronously. added = true means the token is currently added, so the click
            // removes it.
            val at = await({ addToken.tokenAdapter.items.indexOfFirst { it.token.symbol == symbol && it.added == added } }) { it >= 0 }
            val row = addToken.tokenAdapter.onCreateViewHolder(addToken.tokensList, 0).also { addToken.tokenAdapter.onBindViewHolder(it, at) }
            row.itemView.findViewById<View>(R.id.iv_add).performClick()
        }
        toggle("USDT", added = true)
        // Requiring a non-empty list skips the moment before the reloaded rows arrive.
        await({ rows(screen.assetList) }) { it.isNotEmpty() && "USDT" !in it }
        toggle("USDT", added = false)
        // After USDT is added back, it reappears with an amount of 10000.
        assertEquals("10000", await({ rows(screen.assetList) }) { "USDT" in it }.getValue("USDT").first)
    }

    @Test
    fun scanEntryOpensTheL1TransferToTheScannedAddress() {
        val screen = layer1()
        // The scan button starts QRScanActivity for a result.
        screen.requireView().findViewById<View>(R.id.iv_scan).performClick()
        val activity = shadowOf(screen.requireActivity())
        val scan = activity.nextStartedActivityForResult
        // Popping this duplicate ensures that the next started activity read later is the transfer
        // container.
        activity.nextStartedActivity // the scan's intent is listed among the started activities too
        assertEquals(QRScanActivity::class.java.name, scan.intent.component!!.className)

        // spaces and tabs in the scanned text are dropped, the address must carry its checksum
        val to = Keys.toChecksumAddress("0x" + Keys.getAddress(Keys.createEcKeyPair()))
        // The scanned text splits the checksummed address with a leading space and a tab, which
        // the screen must remove.
        activity.receiveResult(scan.intent, Activity.RESULT_OK, android.content.Intent().putExtra("SCAN_RESULT", " ${to.substring(0, 8)}\t${to.substring(8)}"))
        // the scan screen was started too: wait for the container the transfer opens in
        val transfer = await({ activity.nextStartedActivity }) { it?.getStringExtra("fragment_cls") != null }
        assertEquals(TransferL1Fragment::class.java.name, transfer.getStringExtra("fragment_cls"))
        // The address reaches the transfer with its checksum casing unchanged.
        assertEquals(to, transfer.getBundleExtra("fragment_args")!!.getString("to_address"))
    }

    @Test
    fun l2Erc20ScreenListsTheServersLayer2Balances() {
        // The funded account is saved in the app's repository before launch so that home opens on
        // its layer-2 page.
        saveFundedAccount(appComponent().accountRepositoryProvider.get())
        val screen = launchAndFollow().screen<AssetL2ERC20Fragment>()

        // the coin, USDT and ZKS: 1, 1,000 and 1,000 on layer 2
        val shown = await({ rows(screen.rvAssets) }) { it.size == 3 }
        assertEquals(3, screen.adapter.itemCount)
        assertEquals(mapOf("ETH" to "1", "USDT" to "1000", "ZKS" to "1000"), shown.mapValues { it.value.first })
        assertTrue(text(screen.requireView(), R.id.tv_balance).startsWith("$"))

        // a row opens its token's L2 records
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.rvAssets.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds the first row so its click handler is set.
        val row = adapter.onCreateViewHolder(screen.rvAssets, 0).also { adapter.onBindViewHolder(it, 0) }
        // The click starts a container activity whose fragment_cls extra names the records screen.
        row.itemView.performClick()
        assertEquals(TokenTransRecordFragment2::class.java.name, shadowOf(screen.requireActivity()).nextStartedActivity.getStringExtra("fragment_cls"))
    }

    @Test
    fun l2NftTabListsTheAccountsNfts() {
        // the account mints one NFT on layer 2
        mintNft(saveFundedAccount())
        // Stores the funded account in the app's repository before launch.
        saveFundedAccount(appComponent().accountRepositoryProvider.get())
        val home = launchAndFollow()
        // Moves the pager to index 1, where the NFT tab sits.
        home.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        // The tab's fragment is created lazily inside the L2 container, so the test waits for it
        // to exist with a view.
        idleUntil("the NFT tab") { fragments(home.screen<AssetL2ContainerFragment>().childFragmentManager).any { it is AssetL2NFTFragment && it.view != null } }
        val screen = home.screen<AssetL2NFTFragment>()
        // Exactly one NFT is expected, the one minted above.
        await({ screen.nftAdapter.itemCount }) { it == 1 }
        // The balance shows the NFT count, 1.
        assertEquals("1", text(screen.requireView(), R.id.tv_balance))
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.rvAssets.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.onCreateViewHolder(screen.rvAssets, 0).also { adapter.onBindViewHolder(it, 0) }.itemView
        // The creator text ends with the funded address in lower case.
        assertTrue(text(row, R.id.tv_creator).endsWith(server.fundedAddress.lowercase()))
        // the owner of an unlisted NFT may list it
        assertEquals(context.getString(R.string.list), text(row, R.id.v_buy))

        // the add entry opens the account's NFT records
        screen.requireView().findViewById<View>(R.id.iv_add).performClick()
        // Waits for the records activity to start.
        val records = await({ shadowOf(screen.requireActivity()).nextStartedActivity }) { it != null }
        assertEquals(app.transaction.detail.NftRecordFragment::class.java.name, records.getStringExtra("fragment_cls"))
    }
}
