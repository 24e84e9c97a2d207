package app.nft.ui

import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.rowTexts
import app.transactions.TradeTestApp.Companion.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTAllCollectionsViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ServerTestBase

/** All collections against the stand-in server: the list pages through what the server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalleryTestApp::class)
class AllCollectionsServerTest : ServerTestBase() {

    /** Saves and selects the funded account, which then creates [count] collections on the server. */
    private fun createCollections(count: Int) = runBlocking {
        val key = server.fundedPrivateKey!!
        val account = Account.createAccount(key, 1L, "me", "secret", server.fundedAddress, "")
        accountRepo.saveAccount(account)
        accountRepo.selectAccount(account)
        for (i in 1..count) createCollection(account, key, "Collection $i")
        GalleryTestApp.viewModels = mapOf(NFTAllCollectionsViewModel::class.java.name to { NFTAllCollectionsViewModel(accountRepo, service) })
    }

    @Test
    fun theListLoadsTheNextPageAtItsEnd() {
        createCollections(31)
        val screen = open(AllCollectionsFragment::class)
        // 32 with the server's own: a page of 30, newest first
        waitFor("first page") { screen.adapter.itemCount == 30 }
        assertEquals("Collection 31", rowTexts(screen.rvItems, R.id.tv_name).first())

        screen.onLoadMore(screen.vRefresh)
        waitFor("second page") { screen.adapter.itemCount == 32 }
        assertEquals(listOf("Collection 1", "Stand-in Originals"), screen.adapter.items.takeLast(2).map { it.name })
        assertFalse(screen.viewModel.hasMore.value!!)
    }
}
