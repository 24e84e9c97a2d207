package app.nft.ui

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

    @Test
    fun aCreatedCollectionShowsInMyCollections() {
        val mine = openMyCollections()
        waitFor("the empty list") { mine.viewModel.items.value is Result2.Success }

        mine.requireView().findViewById<View>(R.id.btn_create).performClick()
        val started = shadowOf(mine.requireActivity()).nextStartedActivity
        val create = Robolectric.buildActivity(FragmentContainerWhiteActivity::class.java, started).setup().get()
            .supportFragmentManager.fragments.single() as NftCollectionCreateFragment
        create.requireView().findViewById<EditText>(R.id.et_name).setText("Night shots")
        create.requireView().findViewById<View>(R.id.btn_create).performClick()

        val list = mine.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitFor("the new collection in my collections") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Night shots"), rowTexts(list, R.id.tv_collection))
        assertEquals(true, create.requireActivity().isFinishing)
    }
}
