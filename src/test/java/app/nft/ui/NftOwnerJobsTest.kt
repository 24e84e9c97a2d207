/*
 * Tests what an NFT's owner can do from the NFT tab's My page and their own profile. `myHome`
 * selects the My tab, waits for its home link and follows it to the profile activity. The first
 * test mints an NFT from freshly pinned metadata, then opens its detail and checks that transfer
 * and withdraw open on that NFT. The second test feeds an image result into the background and
 * avatar pickers and polls the server profile until each upload appears.
 */
package app.nft.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.transfer.ui.TransferHostFragment
import app.withdraw.WithdrawContainerFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.started
import java.net.HttpURLConnection
import java.net.URL

/** The owner's jobs on an NFT and on his profile, from the launcher's NFT tab (My, then My home). */
@RunWith(RobolectricTestRunner::class)
class NftOwnerJobsTest : ServerTestBase() {
    /**
     * Every started screen hosts its page in `fragment_container`; the `!!` fails if nothing is
     * there.
     */
    private fun FragmentActivity.page(): Fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /** The wallet's own profile, as the NFT tab's My page opens it. */
    private fun myHome(): FragmentActivity {
        val tab = homeTab<NftContainerFragment>(R.id.tab_nft)
        val home = tab.requireActivity()
        val nftTab = tab.requireView()
        // A width above zero means the tab has been laid out, so its tab layout can be switched.
        idleUntil("the NFT tab") { nftTab.width > 0 }
        // Index 2 is the My page, matching the `pagerPage(..., 2)` used for it elsewhere in these
        // tests.
        nftTab.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        // Clicking is safe only once the link is shown and carries its own listener.
        idleUntil("the My page") { nftTab.findViewById<View>(R.id.tv_home)?.let { it.isShown && shadowOf(it).onClickListener is MyHomeClickListener } == true }
        nftTab.findViewById<View>(R.id.tv_home).performClick()
        // Returns the activity that the click started, which is the profile.
        return started(home) as FragmentActivity
    }

    /**
     * Reads the profile straight from the server so uploads can be checked without the UI.
     */
    private fun profile() = runBlocking { service.getUserProfile("v3", 1L, server.fundedAddress.lowercase()).data!! }

    @Test
    fun theOwnersTransferAndWithdrawOpenTheirNftPagesWithThatNft() {
        val account = saveFundedAccountInApp()
        // the NFT's metadata is pinned, so that its detail loads
        val pin = URL(server.baseUrl + "pinning/pinJSONToIPFS").openConnection() as HttpURLConnection
        pin.requestMethod = "POST"
        pin.doOutput = true
        pin.setRequestProperty("pinata_api_key", "key")
        pin.setRequestProperty("pinata_secret_api_key", "secret")
        pin.outputStream.use { it.write("""{"name":"Mine","description":"minted","image":""}""".toByteArray()) }
        // The content id is read from the `IpfsHash` field of the pin response and then used as
        // the mint's metadata id.
        val cid = Regex("\"IpfsHash\":\"(\\w+)\"").find(pin.inputStream.readBytes().decodeToString())!!.groupValues[1]
        val coin = app.repository.DefaultTokenProviderFactory().create().getNativeToken(account.chainId)
        // The mint uses the chain's native token and a zero amount.
        runBlocking { appComponent().meltaNorTxWalletImplProvider.get().mintNFT(app.transaction.component.TxComponentNFTMint(account, cid, coin, java.math.BigInteger.ZERO, null)) }

        val profile = myHome()
        // The freshly minted NFT is the account's only one, so one row means it has loaded.
        idleUntil("my NFT") { profile.findViewById<RecyclerView>(R.id.rv_list)?.childCount == 1 }
        profile.findViewById<RecyclerView>(R.id.rv_list).getChildAt(0).performClick()
        val detail = started(profile) as FragmentActivity
        val screen = detail.page() as NftDetailFragment
        idleUntil("the owner's buttons") { screen.tvTransfer.isShown }
        // The detail's own argument is the id that the transfer and withdraw pages must receive.
        val id = screen.requireArguments().getString("global_id")

        screen.tvTransfer.performClick()
        val transfer = (started(detail) as FragmentActivity).page() as TransferHostFragment
        assertTrue(transfer.getNftShown())
        assertEquals(id, transfer.nftPage.requireArguments().getString("selected_nft_id"))

        screen.tvWithdraw.performClick()
        val withdraw = (started(detail) as FragmentActivity).page() as WithdrawContainerFragment
        assertTrue(withdraw.getNftShown())
        // Withdraw passes the id to its single child page rather than to itself.
        assertEquals(id, withdraw.childFragmentManager.fragments.single().requireArguments().getString("selected_nft_id"))
    }

    @Test
    fun aPickedImageBecomesTheProfilesBackgroundThenItsAvatar() {
        saveFundedAccountInApp()
        val profile = myHome()
        val screen = profile.page() as NftProfileFragment
        idleUntil("the profile") { screen.ivEdit.isShown }
        // An app drawable serves as the picked image, through an `android.resource` URI.
        val image = Intent().setData(Uri.parse("android.resource://org.meltanor.walletv3/" + R.drawable.ic_avatar))

        screen.ivBackground.performClick()
        // Answers the picker that the click started, as the gallery would.
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK, image)
        // Polls until the server profile holds a background.
        idleUntil("the uploaded background") { profile().background.isNotEmpty() }

        // the avatar's options: the second picks from the album
        screen.ivAvatar.performClick()
        // The options sheet behind the avatar click.
        val options = screen.recordsFactory.value
        idleUntil("the options") { options.view?.findViewById<RecyclerView>(R.id.rv_options)?.childCount == 2 }
        options.requireView().findViewById<RecyclerView>(R.id.rv_options).getChildAt(1).performClick()
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivityForResult.intent, Activity.RESULT_OK, image)
        // Polls until the server profile holds an avatar.
        idleUntil("the uploaded avatar") { profile().avatar.isNotEmpty() }
    }
}
