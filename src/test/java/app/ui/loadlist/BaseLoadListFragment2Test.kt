package app.ui.loadlist

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.repository.AccountRepository
import app.ui.BaseItemAdapter
import app.ui.BaseItemHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.R
import org.meltanor.walletv3.activity.FragmentContainerActivity
import org.meltanor.walletv3.activity.HostTestApp
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.network.MeltaNorResponse
import org.meltanor.walletv3.network.data.Pagination
import org.meltanor.walletv3.network.data.PagingData
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** 45 rows served 30 to a page, for the account that the repository reports. */
class RowsViewModel : CommonLoadListViewModel<String, String>(accountRepo) {
    override suspend fun fetchPage(offset: Int, limit: Int): MeltaNorResponse<PagingData<String>> {
        requestedOffsets += offset
        val rows = (offset until minOf(offset + limit, TOTAL)).map { "row $it" }
        return MeltaNorResponse(true, PagingData(Pagination(TOTAL, offset, limit), rows))
    }

    companion object {
        const val TOTAL = 45
        /** Kept here: the base class starts the first load while it is being constructed. */
        val requestedOffsets = mutableListOf<Int>()
        private val account = Account.createAccount(
            "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 1L, "one", "secret", "0xAbcone", ""
        )
        /** Only observeAccount is asked for; its account starts the first load. */
        val accountRepo = Proxy.newProxyInstance(
            AccountRepository::class.java.classLoader, arrayOf(AccountRepository::class.java)
        ) { _, method, _ ->
            check(method.name == "observeAccount") { method.name }
            @Suppress("UNCHECKED_CAST")
            MutableLiveData(account)
        } as AccountRepository
    }
}

class RowsFragment : BaseLoadListFragment2<String, String, RowsViewModel>() {
    override val viewModel by lazy { RowsViewModel() }
    override val adapter: BaseItemAdapter<String> by lazy { RowAdapter(requireActivity()) }
    override fun getLayoutRes() = R.layout.fragment_load_list
    override fun getRecyclerViewResId() = R.id.rv_list
    override fun getRefreshResId() = R.id.x_refresh
    override fun getLoadStateResId() = R.id.area_load_state

    class RowAdapter(context: Context) : BaseItemAdapter<String>(context) {
        override fun getItemLayoutId() = R.layout.layout_load_state
        override fun createViewHolder(view: View) = object : BaseItemHolder<String>(view) {
            override fun bind(i: Int, item: String, view: View) {
                view.findViewById<TextView>(R.id.tv_load_state).text = item
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = HostTestApp::class)
class BaseLoadListFragment2Test {

    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun loadsTheSecondPageAndShowsTheEnd() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FragmentContainerActivity.start(caller, RowsFragment::class)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as RowsFragment

        // the first page: the list shows, the load-state area does not, more pages remain
        assertEquals(30, fragment.adapter.itemCount)
        assertEquals(View.VISIBLE, fragment.rvItems.visibility)
        assertTrue(fragment.viewModel.hasMore.value!!)

        // the refresh layout asks for more, as on scrolling to the end
        fragment.onLoadMore(fragment.vRefresh)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0, 30), RowsViewModel.requestedOffsets)
        assertEquals(45, fragment.adapter.itemCount)
        assertEquals("row 44", fragment.adapter.items[44])
        assertFalse(fragment.viewModel.hasMore.value!!)
        // the footer says there is no more
        val footer = fragment.vRefresh.refreshFooter!!.view
        assertTrue(texts(footer).toString(), activity.getString(R.string.no_more_data) in texts(footer).map { it.toString() })
    }
}
