package app.nft.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.callback.PinataApi
import app.gas.popup.AuthPopupHelperImpl
import app.chain.Web3TransactionService
import app.channel.utils.result.Result
import app.channel.utils.result.Result2
import app.nft.media.NftMediaParser
import app.nft.media.repository.NftMediaRepositoryImpl
import app.repository.AssetRepositoryImpl
import app.repository.CommonRepositoryImpl
import app.repository.DefaultTokenProviderFactory
import app.repository.NftRepositoryImpl
import app.tabs.TxRepositoryImpl
import app.tabs.UuidRepositoryImpl
import app.transactions.TradeTestApp.Companion.open
import app.transaction.component.MeltaNorTxWalletImpl
import app.json.JsonConfigRelaxed
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import org.apache.commons.codec.binary.Base58
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.home.asset.AssetL2NFTViewModel
import org.meltanor.walletv3.pages.nft.NFTMintViewModel
import org.meltanor.walletv3.pages.nft.NFTRecommendViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ServerTestBase
import server.idleUntil
import java.net.URL

/** The type of a picked image, as a gallery's content provider gives it (its bytes are registered with the resolver). */
class PickedImageProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** Minting through the mint screen and my NFTs against the stand-in server, the app pointed at it by its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalleryTestApp::class)
class NftMineServerTest : ServerTestBase() {
    private val assets = AssetRepositoryImpl(db, web3, tokens, service, DefaultTokenProviderFactory())
    private val common = CommonRepositoryImpl(db, service, upgrade, accountRepo)
    private val executor = MeltaNorTxWalletImpl(accountRepo, web3, service)
    private val events = TxRepositoryImpl()
    private val nfts = NftRepositoryImpl(db, service, NftMediaRepositoryImpl(db, web3, NftMediaParser()), web3, tokens)
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType())).build()
    private val pinata = retrofit.create(PinataApi::class.java)

    private fun <T> await(data: LiveData<T>, check: (T?) -> Boolean): T {
        data.observeForever { }
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(data.value)) return data.value!!
            Thread.sleep(20)
        }
        throw AssertionError("no matching value; last: ${data.value}")
    }

    private fun ipfs(cid: String) = URL(server.baseUrl + "ipfs/" + cid).readBytes()

    @Test
    fun mintingStoresTheImageOnIpfsAndTheNewNftShowsInMyNfts() {
        val account = saveFundedAccount()
        val image = byteArrayOf(-119, 80, 78, 71, 1, 2, 3, 4)
        val picked = Uri.parse("content://picked/art.png")
        Robolectric.setupContentProvider(PickedImageProvider::class.java, "picked")
        shadowOf(context.contentResolver).registerInputStream(picked, image.inputStream())
        GalleryTestApp.approveHelper = AuthPopupHelperImpl(context, accountRepo)
        GalleryTestApp.viewModels = mapOf(NFTMintViewModel::class.java.name to {
            NFTMintViewModel(context, accountRepo, assets, service, tokens, common, pinata, executor, events.actions(), UuidRepositoryImpl())
        }, NFTRecommendViewModel::class.java.name to {
            NFTRecommendViewModel(context, accountRepo, service, nfts, assets, common, tokens, executor, events.actions(), events)
        })
        // the NFT tab's second page
        val tab = open(NftContainerFragment::class)
        tab.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
        idleUntil("the mint page") { tab.childFragmentManager.fragments.any { it is NFTMintFragment && it.isResumed } }
        val screen = tab.childFragmentManager.fragments.filterIsInstance<NFTMintFragment>().single()
        idleUntil("the page data") { screen.viewModel.mintState.value is Result2.Success }

        // a collection made after the page loaded shows once the page is pulled to refresh; it is picked for the mint
        idleUntil("the page render") { screen.tvCollection.hasOnClickListeners() }
        createCollection(account, server.fundedPrivateKey!!, "Mornings")
        screen.vRefresh.autoRefresh()
        idleUntil("the reload") { (screen.viewModel.mintState.value as? Result2.Success)?.data?.collections?.size == 1 }
        screen.tvCollection.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertEquals("Mornings", screen.tvCollection.text.toString())

        // the file comes through the screen's picker; the form is filled, the agreement read, the password given
        screen.requireView().findViewById<View>(R.id.area_upload).performClick()
        val activity = shadowOf(screen.requireActivity())
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(picked, screen.artworkUri)
        // an attribute added through the attributes dialog goes with the mint
        screen.requireView().findViewById<View>(R.id.iv_add_attributes).performClick()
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
        idleUntil("the mint") { screen.artworkUri == null }

        // my NFTs (the L2 NFT list) hold the new NFT; its token URI is the pinned metadata, whose image is the picked file
        val mine = await(AssetL2NFTViewModel(nfts, accountRepo, service, executor, assets, tokens, common, events.actions(), events).nfts) {
            (it as? Result2.Success)?.data?.size == 1
        }
        val nft = (mine as Result2.Success).data.single().l2Info
        assertEquals(server.fundedAddress.lowercase(), nft.creator.lowercase())
        assertEquals("Mornings", nft.collection?.name)
        val meta = Json.parseToJsonElement(String(ipfs(nft.processedTokenUri.substringAfterLast('/')))).jsonObject
        assertEquals("Sunrise", meta["name"]!!.jsonPrimitive.content)
        assertEquals("Calm", meta["attributes"]!!.jsonArray.single().jsonObject["value"]!!.jsonPrimitive.content)
        val imageCid = meta["image"]!!.jsonPrimitive.content.substringAfterLast('/')
        assertArrayEquals(image, ipfs(imageCid))
    }
}
