package app.nft.ui

import app.channel.utils.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.rowTexts
import server.rows
import server.startedScreen

/** The NFT tab's gallery (recommendations, market, a collection's page) against the stand-in server's NFTs. */
@RunWith(RobolectricTestRunner::class)
class GalleryMarketServerTest : ServerTestBase() {
    private fun gallery(): NFTGalleryHomeFragment {
        // Every screen here needs the funded account saved first.
        saveFundedAccountInApp()
        return pagerPage(homeTab(R.id.tab_nft), 0)
    }

    @Test
    fun theMarketShowsTheListedNft() {
        val gallery = gallery()
        gallery.recommendFragment.tvMarket.performClick()
        val screen = gallery.marketFragment
        // the server's seeded collection has two NFTs, one of them listed at 50 USDT
        idleUntil("market rows") { screen.isVisible && (screen.viewModel.items.value as? Result2.Success)?.data?.size == 1 && screen.rvList.adapter!!.itemCount == 1 }
        // Only the token symbol is checked; the amount's formatting is left open.
        assertTrue(rowTexts(screen.rvList, R.id.tv_price).single().endsWith(" USDT"))
    }

    @Test
    fun theGalleryRecommendsTheHomePagesNfts() {
        // the gallery opens on its recommendations
        val screen = gallery().recommendFragment
        // hot and trending hold both of the server's NFTs, the special list the listed one
        idleUntil("recommendations") { screen.viewModel.tabList.value is Result2.Success && screen.trendAdapterLazy.value.itemCount == 2 }
        // Hot holds both NFTs, the recommended list only the listed one.
        assertEquals(listOf(2, 1), listOf(screen.hotAuctionAdapterLazy.value.itemCount, screen.recommendAdapterLazy.value.itemCount))
        // a hot or a recommended row opens the NFT detail on that NFT
        for (list in listOf(screen.rvHotAuction, screen.rvRecommend)) {
            rows(list)[0].performClick()
            // Each click must start exactly one activity; nextStartedActivity consumes it, so the
            // next pass sees only its own.
            val intent = shadowOf(screen.requireActivity()).nextStartedActivity
            assertEquals(NftDetailFragment::class.java.name, intent.getStringExtra("fragment_cls"))
            // The first row's item, to check that the detail opens on the same global id.
            val shown = (list.adapter as app.ui.BaseListAdapter<*>).items[0] as L2NFTMarketWrapperWithAccount
            assertEquals(shown.l2Info.globalId.toString(), intent.getBundleExtra("fragment_args")!!.getString("global_id"))
        }
    }

    @Test
    fun aCollectionFromAllCollectionsShowsItsNfts() {
        val gallery = gallery()
        gallery.recommendFragment.tvAllCollection.performClick()
        val collections = gallery.collectionsFragment
        // The server's seeded collection is the only one.
        idleUntil("the collections") { collections.isVisible && collections.adapter.itemCount == 1 }
        rows(collections.rvItems).single().performClick()
        val screen = startedScreen<NftCollectionFragment2>(gallery.requireActivity())
        // the server's seeded collection and its two NFTs
        idleUntil("the collection's NFTs") { (screen.viewModel.items.value as? Result2.Success)?.data?.size == 2 }
        assertEquals("Stand-in Originals", screen.tvName.text.toString())
    }
}
