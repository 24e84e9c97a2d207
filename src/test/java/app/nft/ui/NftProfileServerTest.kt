package app.nft.ui

import android.view.View
import app.repository.DefaultTokenProviderFactory
import app.transaction.component.TxComponentNFTMint
import kotlinx.coroutines.runBlocking
import org.apache.commons.codec.binary.Base58
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.robolectric.RobolectricTestRunner
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.startedScreen
import java.math.BigInteger

/** My NFTs (the NFT tab's third page), the user's profile with its NFT lists and the profile editor, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NftProfileServerTest : ServerTestBase() {
    private fun myNfts(): NftMyFragment {
        val mine = pagerPage<NftMyFragment>(homeTab(R.id.tab_nft), 2)
        // The home link gets its listener only after the profile loads; a click before that opens
        // nothing.
        idleUntil("my profile") { mine.homeView.hasOnClickListeners() }
        return mine
    }

    /** My NFTs' home link opens my profile. */
    private fun openProfile(mine: NftMyFragment): NftProfileFragment {
        mine.homeView.performClick()
        return startedScreen(mine.requireActivity())
    }

    @Test
    fun myProfileListsTheNftsIOwn() {
        val account = saveFundedAccountInApp()
        // This is a fixed 34-byte value in Base58, used as the metadata CID; nothing is pinned for
        // it.
        val cid = Base58().encodeToString(byteArrayOf(0x12, 0x20) + ByteArray(32) { it.toByte() })
        runBlocking {
            // The mint runs through the executor with zero fee on chain 1 before the profile
            // opens.
            appComponent().txComponentExecutorProvider.get()
                .mintNFT(TxComponentNFTMint(account, cid, DefaultTokenProviderFactory().create().getNativeToken(1L), BigInteger.ZERO, null))
        }
        val profile = openProfile(myNfts())
        // the collected page lists the NFT the user owns; the tab counts it
        idleUntil("the owned NFTs") { profile.collectedFragment.isAdded && profile.collectedFragment.getListAdapter().itemCount == 1 && profile.tvNumCollected.text.toString() == "1" }
        // The owner is compared lowercased, since address case can differ.
        assertEquals(account.address.lowercase(), profile.collectedFragment.getListAdapter().items.single().l2Info.owner.lowercase())
    }

    @Test
    fun theProfileEditorSavesTheProfileThatMyNftsShow() {
        saveFundedAccountInApp()
        val mine = myNfts()
        val profile = openProfile(mine)
        // the user's own profile: its edit area opens the editor, whose confirm saves and reloads the profile
        idleUntil("the edit area") { profile.ivEdit.visibility == View.VISIBLE }
        profile.areaEdit.performClick()
        val editor = profile.storeFactory.value
        // The editor's fields exist only once its view is created.
        idleUntil("the editor") { editor.isAdded && editor.view != null }
        editor.etName.setText("Ann")
        editor.etHomePage.setText("https://ann.example")
        editor.etIntroduction.setText("paints at dawn")
        editor.tvConfirm.performClick()
        idleUntil("the saved profile") { profile.tvName.text.toString() == "Ann" && profile.tvDesc.text.toString() == "paints at dawn" }
        assertEquals("https://ann.example", profile.tvHomePage.text.toString())

        // my NFTs, pulled to refresh, show the saved name
        mine.refreshLayout.autoRefresh()
        idleUntil("my name") { mine.nameView.text.toString() == "Ann" }
    }
}
