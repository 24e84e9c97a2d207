package app.ui.loadlist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.core.ui.BaseListAdapter
import app.wallet.core.ui.ItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R
import q.p.b.r_2

abstract class BaseLoadListFragment<VIEW_ITEM, ViewModel: BaseLoadListViewModel<*, VIEW_ITEM>> : BaseFragment() {

    lateinit var toolbar: Toolbar
    lateinit var titleView: TextView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadStateView: View

    /**
     * Lazy, so D0() is only called once the fragment reaches onViewReady.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(D0(), RecyclerView.VERTICAL, false)
    }
    private val preloadThreshold = 8

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        titleView = view.findViewById(R.id.tv_title)
        refreshLayout = view.findViewById(R.id.x_refresh)
        recyclerView = view.findViewById(R.id.rv_list)
        loadStateView = view.findViewById(R.id.area_load_state)

        titleView.setText(getTitle())

        recyclerView.apply {
            layoutManager = this@BaseLoadListFragment.layoutManager
            adapter = createAdapter()
            h(object: RecyclerView.q_2(){
                override fun a(recyclerView: RecyclerView, newState: Int) {
                    // Remaining items are counted from the last visible index; with 40 items and
                    // index 33 that is 7, which is within the threshold of 8, so the next page is
                    // requested early.
                    val lastVisibleIndex = this@BaseLoadListFragment.layoutManager.k1()
                    // The count is read from a fresh createAdapter() result, not from the adapter
                    // set on the list.
                    val itemCount = createAdapter().c()
                    val remainItemCount = itemCount - lastVisibleIndex
                    // The scroll callback can fire many times, so shouldLoadMore is checked to
                    // limit how often a load is started.
                    if (remainItemCount <= preloadThreshold && viewModel.shouldLoadMore) {
                        viewModel.loadMoreCoroutineWrapped()
                    }
                }
            })

            createItemDecorations().forEach {
                g(it)
            }
        }

        refreshLayout.h1 = RefreshListener(this)

        // Observers are bound to P(), so they stop when the view is destroyed and do not leak the
        // old view.
        viewModel.refreshing.f(P(), RefreshingObserver(this))
        viewModel.items.f(P(), ItemsStateObserver(this))
        viewModel.loadingMore.f(P(), LoadingMoreObserver)
        viewModel.isLastPage.f(P(), LastPageObserver)
        viewModel.footer.f(P(), FooterObserver(this))
        // Called after every observer is registered, so the first results reach the new view.
        viewModel.reload()
    }

    override val layoutRes: Int
        get() = R.layout.fragment_load_list

    open fun createItemDecorations(): List<RecyclerView.k> {
        return listOf(
            DividerDecoration(D0())
        )
    }

    protected abstract val viewModel: ViewModel

    protected abstract fun createAdapter(): BaseListAdapter<VIEW_ITEM>
    protected abstract fun getTitle(): String

    class DividerDecoration(activity: r_2): ItemDecoration(activity){

        override fun getDividerRes() = R.drawable.divider_gray
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
