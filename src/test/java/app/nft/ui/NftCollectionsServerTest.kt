package app.nft.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.result.Result2
import app.callback.ImageUploadApi
import app.json.JsonConfigRelaxed
import app.tabs.UuidRepositoryImpl
import app.transactions.TradeTestApp.Companion.open
import app.transactions.TradeTestApp.Companion.rowTexts
import app.transactions.TradeTestApp.Companion.waitFor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerWhiteActivity
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.MyCollectionsViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import server.ServerTestBase

/** My collections, the collection creator and the editor against the stand-in server, opened as the screens open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalleryTestApp::class)
class NftCollectionsServerTest : ServerTestBase() {
    private val uuids = UuidRepositoryImpl()
    private val upload = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(Json { JsonConfigRelaxed.INSTANCE.invoke(this) }.asConverterFactory("application/json".toMediaType()))
        .build().create(ImageUploadApi::class.java)

    /** Saves and selects the funded account and opens its collections. */
    private fun openMyCollections(): MyCollectionsFragment {
        runBlocking {
            val account = Account.createAccount(server.fundedPrivateKey!!, 1L, "me", "secret", server.fundedAddress, "")
            accountRepo.saveAccount(account)
            accountRepo.selectAccount(account)
        }
        GalleryTestApp.viewModels = mapOf(MyCollectionsViewModel::class.java.name to { MyCollectionsViewModel(accountRepo, service, uuids) })
        GalleryTestApp.injectCreate = {
            it.accountRepo = accountRepo; it.service = service; it.apiService = upload; it.uuidActions = uuids.actions()
        }
        return open(MyCollectionsFragment::class)
    }

    /** Names a collection on the creator, opened from my collections' create button, and creates it. */
    private fun createCollection(mine: MyCollectionsFragment, name: String): NftCollectionCreateFragment {
        waitFor("the empty list") { mine.viewModel.items.value is Result2.Success }
        mine.requireView().findViewById<View>(R.id.btn_create).performClick()
        val started = shadowOf(mine.requireActivity()).nextStartedActivity
        val create = Robolectric.buildActivity(FragmentContainerWhiteActivity::class.java, started).setup().get()
            .supportFragmentManager.fragments.single() as NftCollectionCreateFragment
        create.requireView().findViewById<EditText>(R.id.et_name).setText(name)
        create.requireView().findViewById<View>(R.id.btn_create).performClick()
        return create
    }

    private fun rows(mine: MyCollectionsFragment): List<String> {
        val list = mine.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitFor("a row in my collections") { list.adapter!!.itemCount == 1 }
        return rowTexts(list, R.id.tv_collection)
    }

    @Test
    fun aCreatedCollectionShowsInMyCollections() {
        val mine = openMyCollections()
        val create = createCollection(mine, "Night shots")
        assertEquals(listOf("Night shots"), rows(mine))
        assertEquals(true, create.requireActivity().isFinishing)
    }

    @Test
    fun anEditedCollectionIsSaved() {
        val mine = openMyCollections()
        GalleryTestApp.injectEdit = {
            it.accountRepo = accountRepo; it.service = service; it.apiService = upload; it.imageConfig = uuids.actions()
        }
        createCollection(mine, "Night shots")
        rows(mine)
        val made = (mine.viewModel.items.value as Result2.Success).data.single()
        // the editor as the collection page's edit icon opens it (CollectionOpenClickListener)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerWhiteActivity.start(caller, EditCollectionFragment::class, Bundle().apply { putParcelable("collection", made) })
        val edit = Robolectric.buildActivity(FragmentContainerWhiteActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
            .supportFragmentManager.fragments.single() as EditCollectionFragment
        edit.etName.setText("Night shots II")
        edit.etTwitter.setText("https://twitter.com/night")
        edit.tvEdit.performClick()

        waitFor("the saved name in my collections") { (mine.viewModel.items.value as? Result2.Success)?.data?.singleOrNull()?.name == "Night shots II" }
        val saved = runBlocking { service.getNftCollection("v3", 1L, made.uuid!!) }.data!!
        assertEquals(listOf("twitter" to "https://twitter.com/night"), saved.links.map { it.type to it.url })
        assertEquals(true, edit.requireActivity().isFinishing)
    }
}
