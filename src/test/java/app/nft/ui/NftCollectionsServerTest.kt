/*
 * Drives the NFT tab's My page to the user's collections, creates a collection there, and edits it
 * through the collection's page. Each screen is reached by clicking and picking up the activity
 * that was started. The test waits on view-model state before each click, because clicks made
 * before the data arrive would be lost. The edited fields are finally read back from the service.
 */
package app.nft.ui

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.result.Result2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.robolectric.RobolectricTestRunner
import server.ServerTestBase
import server.homeTab
import server.idleUntil
import server.pagerPage
import server.rowTexts
import server.rows
import server.startedScreen

/** My collections (from my NFTs on the NFT tab), the collection creator and the editor against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NftCollectionsServerTest : ServerTestBase() {

    /** Saves the funded account in the app and opens its collections from my NFTs. */
    private fun openMyCollections(): MyCollectionsFragment {
        saveFundedAccountInApp()
        val mine = pagerPage<NftMyFragment>(homeTab(R.id.tab_nft), 2)
        // The click listener is set only once the profile has rendered, so clicking sooner would
        // do nothing.
        idleUntil("my profile") { mine.collectionView.hasOnClickListeners() }
        mine.collectionView.performClick()
        // The collections screen is whatever the click just started.
        return startedScreen(mine.requireActivity())
    }

    /** Names a collection on the creator, opened from my collections' create button, and creates it. */
    private fun createCollection(mine: MyCollectionsFragment, name: String): NftCollectionCreateFragment {
        // Waits for the list's first load so the created collection arrives in a later refresh.
        idleUntil("the empty list") { mine.viewModel.items.value is Result2.Success }
        mine.requireView().findViewById<View>(R.id.btn_create).performClick()
        val create = startedScreen<NftCollectionCreateFragment>(mine.requireActivity())
        create.requireView().findViewById<EditText>(R.id.et_name).setText(name)
        create.requireView().findViewById<View>(R.id.btn_create).performClick()
        return create
    }

    private fun list(mine: MyCollectionsFragment): RecyclerView {
        val list = mine.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Both tests create exactly one collection, so one row means it has appeared.
        idleUntil("a row in my collections") { list.adapter!!.itemCount == 1 }
        return list
    }

    @Test
    fun aCreatedCollectionShowsInMyCollections() {
        val mine = openMyCollections()
        val create = createCollection(mine, "Night shots")
        assertEquals(listOf("Night shots"), rowTexts(list(mine), R.id.tv_collection))
        // The creator closes itself after a successful create.
        assertEquals(true, create.requireActivity().isFinishing)
    }

    @Test
    fun anEditedCollectionIsSaved() {
        val mine = openMyCollections()
        createCollection(mine, "Night shots")
        // the row opens the collection's page, whose edit icon (its creator's) opens the editor
        rows(list(mine)).single().performClick()
        val page = startedScreen<NftCollectionFragment2>(mine.requireActivity())
        // The edit icon becomes visible only after the page has loaded and shown it.
        idleUntil("the edit icon") { page.ivEdit.visibility == View.VISIBLE }
        page.ivEdit.performClick()
        val edit = startedScreen<EditCollectionFragment>(page.requireActivity())
        edit.etName.setText("Night shots II")
        edit.etTwitter.setText("https://twitter.com/night")
        edit.tvEdit.performClick()

        // Waits until my collections hold one collection carrying the new name.
        idleUntil("the saved name in my collections") { (mine.viewModel.items.value as? Result2.Success)?.data?.singleOrNull()?.name == "Night shots II" }
        val made = (mine.viewModel.items.value as Result2.Success).data.single()
        // The saved links are read straight from the service, because the list row does not show
        // them.
        val saved = runBlocking { service.getNftCollection("v3", 1L, made.uuid!!) }.data!!
        // Exactly one link is expected, typed by the field it was entered in.
        assertEquals(listOf("twitter" to "https://twitter.com/night"), saved.links.map { it.type to it.url })
        assertEquals(true, edit.requireActivity().isFinishing)
    }
}
