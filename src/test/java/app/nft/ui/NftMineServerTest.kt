package app.nft.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.appComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import java.net.URL

/** The type of a picked image, as a gallery's content provider gives it (its bytes are registered with the resolver). */
class PickedImageProvider : ContentProvider() {
    /**
     * Only the type is answered here; the picked file's bytes come from the stream registered with
     * the resolver, so query, insert, delete and update do nothing.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Minting through the NFT tab's mint page against the stand-in server; the new NFT is the account's. */
@RunWith(RobolectricTestRunner::class)
class NftMineServerTest : ServerTestBase() {
    /**
     * Reads a pinned file back by its CID. No separator is added, so baseUrl must end in a slash.
     */
    private fun ipfs(cid: String) = URL(server.baseUrl + "ipfs/" + cid).readBytes()

    @Test
    fun mintingStoresTheImageOnIpfsAndTheNewNftIsTheAccounts() {
        val account = saveFundedAccountInApp()
        val image = byteArrayOf(-119, 80, 78, 71, 1, 2, 3, 4)
        val picked = Uri.parse("content://picked/art.png")
        // The provider is registered under the "picked" authority so the resolver can give the
        // URI's type, which the stream alone does not carry.
        Robolectric.setupContentProvider(PickedImageProvider::class.java, "picked")
        shadowOf(context.contentResolver).registerInputStream(picked, image.inputStream())
        // the NFT tab's second page
        val screen = pagerPage<NFTMintFragment>(homeTab(R.id.tab_nft), 1)
        // The first load must finish before the collection is created, so that only the refresh
        // can bring the collection in.
        idleUntil("the page data") { screen.viewModel.mintState.value is Result2.Success }
        // a collection made after the page loaded shows once the page is pulled to refresh; it is picked for the mint
        idleUntil("the page render") { screen.tvCollection.hasOnClickListeners() }
        createCollection(account, server.fundedPrivateKey!!, "Mornings")
        screen.vRefresh.autoRefresh()
        // A size of 1 means the refresh brought in the collection created after the first load.
        idleUntil("the reload") { (screen.viewModel.mintState.value as? Result2.Success)?.data?.collections?.size == 1 }
        screen.tvCollection.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The item listener is called directly. Item 0 is the only collection in the menu.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertEquals("Mornings", screen.tvCollection.text.toString())

        // the file comes through the screen's picker; the form is filled, the agreement read, the password given
        screen.requireView().findViewById<View>(R.id.area_upload).performClick()
        val activity = shadowOf(screen.requireActivity())
        // The result answers the exact intent the picker started, with the picked URI as its data,
        // as a gallery would.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(picked, screen.artworkUri)
        // an attribute added through the attributes dialog goes with the mint
        screen.requireView().findViewById<View>(R.id.iv_add_attributes).performClick()
        // The dialog is shown asynchronously, and its fields exist only once it is resumed.
        idleUntil("the attributes dialog") { screen.addPropertiesDialog.value.isResumed }
        val dialog = screen.addPropertiesDialog.value.requireView()
        dialog.findViewById<EditText>(R.id.et_type).setText("Mood")
        dialog.findViewById<EditText>(R.id.et_name).setText("Calm")
        dialog.findViewById<View>(R.id.tv_save).performClick()
        assertEquals(1, screen.rvAttributes.adapter!!.itemCount)
        screen.etCreator.setText("Ann")
        screen.etArtworkName.setText("Sunrise")
        screen.cbReadAgreement.isChecked = true
        screen.requireView().findViewById<View>(R.id.tv_create).performClick()
        val popup = shadowOf(context).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.et_password).setText("secret")
        popup.findViewById<View>(R.id.btn_confirm).performClick()
        // The screen clears artworkUri after the mint, and that is the sign the flow is done.
        idleUntil("the mint") { screen.artworkUri == null }

        // the account's NFTs, as the app loads them, hold the new NFT; its token URI is the pinned metadata, whose image is the picked file
        val nft = (runBlocking { appComponent().nftRepositoryProvider.get().loadNfts() } as Result.ResultSuccess).data.single().l2Info
        // Addresses are compared lowercased, since their letter case can differ.
        assertEquals(server.fundedAddress.lowercase(), nft.creator.lowercase())
        assertEquals("Mornings", nft.collection?.name)
        // The last path segment of the token URI is taken as the metadata's CID.
        val meta = Json.parseToJsonElement(String(ipfs(nft.processedTokenUri.substringAfterLast('/')))).jsonObject
        assertEquals("Sunrise", meta["name"]!!.jsonPrimitive.content)
        assertEquals("Calm", meta["attributes"]!!.jsonArray.single().jsonObject["value"]!!.jsonPrimitive.content)
        val imageCid = meta["image"]!!.jsonPrimitive.content.substringAfterLast('/')
        assertArrayEquals(image, ipfs(imageCid))
    }
}
