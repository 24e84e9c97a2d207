package app.nft.ui

import android.app.Activity
import android.os.Bundle
import app.nft.media.NftMediaParser
import app.tabs.UuidRepositoryImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.transaction.component.MeltaNorTxWalletImpl
import app.nft.media.repository.NftMediaRepositoryImpl
import app.repository.NftRepositoryImpl
import app.tabs.TxRepositoryImpl
import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.rowTexts
import app.transactions.TradeTestApp.Companion.waitFor
import app.channel.utils.result.Result2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ServerTestBase

/** The gallery's market, recommendations and a collection's page against the stand-in server's NFTs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalleryTestApp::class)
class GalleryMarketServerTest : ServerTestBase() {
    private val nfts = NftRepositoryImpl(db, service, NftMediaRepositoryImpl(db, web3, NftMediaParser()), web3, tokens)

    private val events = TxRepositoryImpl()

    private fun selectFundedAccount() = runBlocking {
        val account = Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, "")
        accountRepo.saveAccount(account)
        accountRepo.selectAccount(account)
    }

    @Test
    fun theMarketShowsTheListedNft() {
        selectFundedAccount()
        GalleryTestApp.viewModels = mapOf(NFTGalleryMarketViewModel::class.java.name to {
            NFTGalleryMarketViewModel(accountRepo, nfts, service, events.actions(), events)
        })
        val screen = open(NFTGalleryMarketFragment::class)
        // the server's seeded collection has two NFTs, one of them listed at 50 USDT
        waitFor("market rows") { (screen.viewModel.items.value as? Result2.Success)?.data?.size == 1 && screen.rvList.adapter!!.itemCount == 1 }
        assertTrue(rowTexts(screen.rvList, R.id.tv_price).single().endsWith(" USDT"))
    }

    @Test
    fun theGalleryRecommendsTheHomePagesNfts() {
        selectFundedAccount()
        GalleryTestApp.viewModels = mapOf(NFTRecommendViewModel::class.java.name to {
            NFTRecommendViewModel(context, accountRepo, service, nfts, AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory()),
                CommonRepositoryImpl(db, service, upgrade, accountRepo), tokens, MeltaNorTxWalletImpl(accountRepo, web3, service), events.actions(), events)
        })
        // the gallery opens on its recommendations
        val screen = open(NFTGalleryHomeFragment::class).recommendFragment
        // hot and trending hold both of the server's NFTs, the special list the listed one
        waitFor("recommendations") { screen.viewModel.tabList.value is Result2.Success && screen.trendAdapterLazy.value.itemCount == 2 }
        assertEquals(listOf(2, 1), listOf(screen.hotAuctionAdapterLazy.value.itemCount, screen.recommendAdapterLazy.value.itemCount))
        // a hot or a recommended row opens the NFT detail on that NFT
        for (list in listOf(screen.rvHotAuction, screen.rvRecommend)) {
            rowTexts(list, R.id.tv_nft_name)
            list.getChildAt(0).performClick()
            val intent = shadowOf(screen.requireActivity()).nextStartedActivity
            assertEquals(NftDetailFragment::class.java.name, intent.getStringExtra("fragment_cls"))
            val shown = (list.adapter as app.ui.BaseListAdapter<*>).items[0] as L2NFTMarketWrapperWithAccount
            assertEquals(shown.l2Info.globalId.toString(), intent.getBundleExtra("fragment_args")!!.getString("global_id"))
        }
    }

    @Test
    fun aCollectionShowsItsNfts() {
        selectFundedAccount()
        GalleryTestApp.injectCollection = {
            it.accountRepo = accountRepo; it.nftRepo = nfts; it.service = service
            it.emitter = events.actions(); it.eventRegister = events; it.uuidRepository = UuidRepositoryImpl()
        }
        val collection = runBlocking { service.getNftCollections("v3", 1L, 0, 30, "time", "desc", 0, "").dataOrThrow().data.single() }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, NftCollectionFragment2::class, Bundle().apply { putParcelable("collection", collection) })
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NftCollectionFragment2
        // the server's seeded collection and its two NFTs
        waitFor("the collection's NFTs") { (screen.viewModel.items.value as? Result2.Success)?.data?.size == 2 }
        assertEquals("Stand-in Originals", screen.tvName.text.toString())
    }
}
