package app.nft.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.robolectric.RobolectricTestRunner
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.rowTexts

/** All collections, reached from the NFT tab's gallery, against the stand-in server: the list pages through what the server holds. */
@RunWith(RobolectricTestRunner::class)
class AllCollectionsServerTest : ServerTestBase() {

    @Test
    fun theListLoadsTheNextPageAtItsEnd() {
        val account = saveFundedAccountInApp()
        // 31 created plus the server's own collection makes 32, two more than one page of 30.
        for (i in 1..31) createCollection(account, server.fundedPrivateKey!!, "Collection $i")
        val gallery = pagerPage<NFTGalleryHomeFragment>(homeTab(R.id.tab_nft), 0)
        gallery.recommendFragment.tvAllCollection.performClick()
        val screen = gallery.collectionsFragment
        // 32 with the server's own: a page of 30, newest first
        idleUntil("the first page") { screen.isVisible && screen.adapter.itemCount == 30 }
        assertEquals("Collection 31", rowTexts(screen.rvItems, R.id.tv_name).first())

        // Called directly rather than by scrolling to the list's end.
        screen.onLoadMore(screen.vRefresh)
        idleUntil("the second page") { screen.adapter.itemCount == 32 }
        assertEquals(listOf("Collection 1", "Stand-in Originals"), screen.adapter.items.takeLast(2).map { it.name })
        // The second page came back short, so there is nothing more to load.
        assertFalse(screen.viewModel.hasMore.value!!)
    }
}
