package app.nft.ui

import android.os.Bundle
import android.view.View
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.tabs.TxRepositoryImpl
import app.transaction.component.MeltaNorTxWalletImpl
import app.transaction.detail.NftRecordFragment
import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.UserProfile
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel
import org.meltanor.walletv3.pages.nft.NFTProfileViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ServerTestBase

/** A user's profile with its NFT lists, the profile editor and my NFTs, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalleryTestApp::class)
class NftProfileServerTest : ServerTestBase() {
    private val events = TxRepositoryImpl()

    private fun openProfile(): NftProfileFragment {
        GalleryTestApp.viewModels = mapOf(
            NFTProfileViewModel::class.java.name to { NFTProfileViewModel(context, service, imageUpload, accountRepo) },
            NFTCollectListViewModel::class.java.name to {
                NFTCollectListViewModel(accountRepo, service, nftRepo, MeltaNorTxWalletImpl(accountRepo, web3, service),
                    AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory()), tokens,
                    CommonRepositoryImpl(db, service, upgrade, accountRepo), events.actions(), events)
            })
        return open(NftProfileFragment::class, Bundle().apply { putString("user", server.fundedAddress) })
    }

    @Test
    fun theProfileShowsTheUsersOwnedNfts() {
        val minted = mintNft(saveFundedAccount())
        val profile = openProfile()
        // the collected page lists the NFT the user owns; the tab counts it
        waitFor("the owned NFTs") { profile.collectedFragment.getListAdapter().itemCount == 1 && profile.tvNumCollected.text.toString() == "1" }
        assertEquals(minted.globalId, profile.collectedFragment.getListAdapter().items.single().l2Info.globalId)
    }

    @Test
    fun theProfileEditorSavesTheProfile() {
        saveFundedAccount()
        val profile = openProfile()
        // the user's own profile: its edit area opens the editor, whose confirm saves and reloads the profile
        waitFor("the edit area") { profile.ivEdit.visibility == View.VISIBLE }
        profile.areaEdit.performClick()
        val editor = profile.storeFactory.value
        waitFor("the editor") { editor.isAdded && editor.view != null }
        editor.etName.setText("Ann")
        editor.etHomePage.setText("https://ann.example")
        editor.etIntroduction.setText("paints at dawn")
        editor.tvConfirm.performClick()
        waitFor("the saved profile") { profile.tvName.text.toString() == "Ann" && profile.tvDesc.text.toString() == "paints at dawn" }
        assertEquals("https://ann.example", profile.tvHomePage.text.toString())
    }

    @Test
    fun myNftsShowTheAccountsProfileName() {
        val account = saveFundedAccount()
        runBlocking { NFTProfileViewModel(context, service, imageUpload, accountRepo).updateProfile(UserProfile(account.address, "Ann", "", "", "", ""), null) }
        GalleryTestApp.injectMine = { it.accountRepository = accountRepo; it.nftService = service }
        val mine = open(NftMyFragment::class)
        waitFor("my name") { mine.nameView.text.toString() == "Ann" }
        // my home opens my profile
        mine.homeView.performClick()
        val started = shadowOf(mine.requireActivity()).nextStartedActivity
        assertEquals(NftProfileFragment::class.java.name, started.getStringExtra("fragment_cls"))
        assertEquals(account.address, started.getBundleExtra("fragment_args")!!.getString("user"))
        // my records open the account's NFT records
        mine.historyView.performClick()
        assertEquals(NftRecordFragment::class.java.name, shadowOf(mine.requireActivity()).nextStartedActivity.getStringExtra("fragment_cls"))
    }
}
