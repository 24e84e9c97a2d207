package app.nft.ui

import app.nft.media.NftMediaParser
import app.nft.media.repository.NftMediaRepositoryImpl
import app.repository.NftRepositoryImpl
import app.tabs.TxRepositoryImpl
import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.rowTexts
import app.transactions.TradeTestApp.Companion.waitFor
import app.channel.utils.result.Result2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTGalleryMarketViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ServerTestBase

/** The gallery's market against the stand-in server: it lists the NFTs listed there, with their price. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalleryTestApp::class)
class GalleryMarketServerTest : ServerTestBase() {
    private val nfts = NftRepositoryImpl(db, service, NftMediaRepositoryImpl(db, web3, NftMediaParser()), web3, tokens)

    @Test
    fun theMarketShowsTheListedNft() {
        runBlocking {
            val account = Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, "")
            accountRepo.saveAccount(account)
            accountRepo.selectAccount(account)
        }
        val events = TxRepositoryImpl()
        GalleryTestApp.viewModels = mapOf(NFTGalleryMarketViewModel::class.java.name to {
            NFTGalleryMarketViewModel(accountRepo, nfts, service, events.actions(), events)
        })
        val screen = open(NFTGalleryMarketFragment::class)
        // the server's seeded collection has two NFTs, one of them listed at 50 USDT
        waitFor("market rows") { (screen.viewModel.items.value as? Result2.Success)?.data?.size == 1 && screen.rvList.adapter!!.itemCount == 1 }
        assertTrue(rowTexts(screen.rvList, R.id.tv_price).single().endsWith(" USDT"))
    }
}
