/*
 * Robolectric tests of an NFT's detail screen, run against the StandInServer that ServerTestBase
 * starts. When the class is built, it saves the funded account in the app and asks the server for
 * that account's approved NFT. Both tests reach the detail through openDetail, which finds that
 * NFT's row in the NFT tab's hot list. The first test checks the price, the like (read back from
 * the server) and the buy dialog. The second test first buys the NFT through the app's transaction
 * executor, so the records tab has a purchase to list and open.
 */
package org.meltanor.walletv3.pages.nft

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.channel.utils.result.Result2
import app.nft.attribute.BuyNftDialog
import app.nft.ui.NFTGalleryHomeFragment
import app.nft.ui.NFTTabRecordsFragment
import app.nft.ui.NftDetailFragment
import app.transaction.component.TxComponentNFTExchange
import app.transaction.detail.TransNftDetailFragment
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.resultOrThrow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.robolectric.RobolectricTestRunner
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.rows
import server.startedScreen

/** An NFT's detail (opened from the gallery), its likes, its records tab and a record's detail against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NftDetailServerTest : ServerTestBase() {
    /**
     * Property initializers run in order after ServerTestBase's constructor, so the server and URL
     * properties exist and the account is saved before listed queries with its address.
     */
    private val account: Account = saveFundedAccountInApp()
    private val listed = runBlocking {
        // single fails construction unless the server returns exactly one approved NFT; its
        // globalId picks the gallery row and the NFT whose likes and records are checked.
        service.getApprovedNfts("v3", 1L, account.address, "", -1, "time", "desc", 0, 10).dataOrThrow().data.single()
    }

    /** The listed NFT's detail, opened from its row in the gallery's hot list. */
    private fun openDetail(): NftDetailFragment {
        val recommend = pagerPage<NFTGalleryHomeFragment>(homeTab(R.id.tab_nft), 0).recommendFragment
        // The wait requires exactly two hot items; any other count times out after 20 s with the
        // latest toast in the error.
        idleUntil("the recommendations") { recommend.viewModel.tabList.value is Result2.Success && recommend.hotAuctionAdapterLazy.value.itemCount == 2 }
        // indexOfFirst gives -1 if no row carries the listed globalId, and rows(...)[-1] then
        // throws.
        val row = recommend.hotAuctionAdapterLazy.value.items.indexOfFirst { (it as L2NFTMarketWrapperWithAccount).l2Info.globalId == listed.globalId }
        // rows measures the list 1080 by 40,000 pixels so that every adapter item has a laid-out
        // child to click.
        rows(recommend.rvHotAuction)[row].performClick()
        // Waits for the activity the click started and returns the fragment in its
        // fragment_container.
        val screen = startedScreen<NftDetailFragment>(recommend.requireActivity())
        idleUntil("the NFT") { screen.tvNftName.text.isNotEmpty() }
        return screen
    }

    /**
     * Reads the star count from the server, so the like check covers what was recorded rather than
     * what the icon shows.
     */
    private fun stars() = runBlocking { service.getNftInfo("v3", 1L, listed.globalId.toString(), account.address).dataOrThrow().star }

    @Test
    fun theDetailScreenShowsAListingWhoseBuyOpensTheDialogAndWhoseLikeStarsIt() {
        val screen = openDetail()
        assertTrue(screen.tvPrice.text.toString(), screen.tvPrice.text.endsWith("USDT"))
        assertEquals(View.VISIBLE, screen.tvBuy.visibility)

        // Runs the like menu item's action as a tap would, without needing the toolbar to be laid
        // out.
        screen.toolbar.menu.performIdentifierAction(R.id.action_like, 0)
        idleUntil("the like") { stars() == 1 }

        screen.tvBuy.performClick()
        // The buy dialog is looked for among the detail fragment's child fragments.
        idleUntil("the buy dialog") { screen.childFragmentManager.fragments.any { it is BuyNftDialog } }
    }

    @Test
    fun theRecordsTabListsAPurchaseWithItsPriceAndOpensItsDetail() {
        // The token whose id the listing is approved in; first throws if the price list lacks it.
        val usdt = runBlocking { appComponent().tokenRepositoryProvider.get().getTokenPrices(1L).dataOrThrow().first { it.id == listed.approvedTokenId }.token }
        runBlocking {
            // The purchase must finish before openDetail, because the records tab loads when it is
            // shown; resultOrThrow fails the test at once if the exchange fails.
            appComponent().txComponentExecutorProvider.get().exchangeNFT(TxComponentNFTExchange(account, listed.globalId, listed.creator, listed.owner, usdt,
                usdt.intoAmount(listed.approvedTokenAmount.toBigDecimal()), usdt, usdt.intoAmount(5.toBigDecimal()), java.math.BigInteger.ZERO)).resultOrThrow()
        }
        // the records tab: the purchase, with its price
        val records = pagerPage<NFTTabRecordsFragment>(openDetail(), 1)
        // The records list is page 1 of the detail screen's pager, and the test waits until its
        // view model holds a Success and the adapter is non-empty.
        idleUntil("the records") { records.getViewModel().recordItems.value is Result2.Success && records.getAdapter().itemCount > 0 }
        val rows = rows(records.rvList)
        val buy = records.getAdapter().items.indexOfFirst { it.type == context.getString(R.string.buy) }
        // The price text begins with the amount joined to USDT with no space; for an amount of
        // "10", it must start "10USDT".
        assertTrue(records.getAdapter().items[buy].price.startsWith(listed.approvedTokenAmount + "USDT"))

        // the row opens the record's detail
        rows[buy].performClick()
        val detail = startedScreen<TransNftDetailFragment>(records.requireActivity())
        idleUntil("the detail rows") { detail.container.childCount > 0 }
        // Each row of the record detail becomes a label-to-value pair from tv_start and tv_end; a
        // repeated label keeps its last value.
        val details = (0 until detail.container.childCount).associate { i ->
            val row = detail.container.getChildAt(i) as ViewGroup
            row.findViewById<TextView>(R.id.tv_start).text.toString() to row.findViewById<TextView>(R.id.tv_end).text.toString()
        }
        // The whole map is the failure message, so a mismatch shows every row.
        assertEquals(details.toString(), context.getString(R.string.exchange_nft), details[context.getString(R.string.type)])
        assertEquals("L2: " + account.address.lowercase(), details[context.getString(R.string.receiver)])
    }
}
