/*
 * Base screen for a paged list that binds the toolbar, title, SmartRefreshLayout, RecyclerView and
 * load-state view by id once the view is created. It gives the RecyclerView a vertical
 * LinearLayoutManager, the subclass's adapter and its item decorations. It then observes the view
 * model's refreshing, items, loadingMore, isLastPage and footer data on the view lifecycle.
 * Scrolling near the end calls loadMore, and pull-to-refresh goes through RefreshStateListener.
 * Subclasses supply viewModel, createAdapter and getTitle, and may replace the default gray
 * divider.
 */
package app.ui.loadlist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.ui.BaseListAdapter
import app.ui.ItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R

abstract class BaseLoadListFragment<VIEW_ITEM, ViewModel: BaseLoadListViewModel<*, VIEW_ITEM>> : BaseFragment() {

    lateinit var toolbar: Toolbar
    lateinit var titleView: TextView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadStateView: View

    /**
     * Built from requireActivity on first use, so it must first be touched while attached; the
     * same instance serves the RecyclerView and the scroll check.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
    }
    /**
     * When this many items or fewer remain past the last visible one, the next page is requested.
     */
    private val preloadThreshold = 8

    /**
     * Built once by createAdapter on first access and kept for the life of this fragment instance.
     */
    val listAdapter: BaseListAdapter<VIEW_ITEM> by lazy { createAdapter() }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(FinishOnClickListener(this))
        titleView = view.findViewById(R.id.tv_title)
        refreshLayout = view.findViewById(R.id.x_refresh)
        recyclerView = view.findViewById(R.id.rv_list)
        loadStateView = view.findViewById(R.id.area_load_state)

        titleView.setText(getTitle())

        recyclerView.apply {
            layoutManager = this@BaseLoadListFragment.layoutManager
            adapter = listAdapter
            addOnScrollListener(object: RecyclerView.OnScrollListener(){
                // Runs on scroll state changes, not on every scroll offset. Example: 30 items with
                // last visible index 22 leaves 8, which meets the threshold, so loadMore runs
                // unless isLastPage is true; a null isLastPage also allows it.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val lastVisibleIndex = this@BaseLoadListFragment.layoutManager.findLastVisibleItemPosition()
                    val itemCount = listAdapter.itemCount
                    val remainItemCount = itemCount - lastVisibleIndex
                    if (remainItemCount <= preloadThreshold && viewModel.isLastPage.value != true) {
                        viewModel.loadMore()
                    }
                }
            })

            createItemDecorations().forEach {
                addItemDecoration(it)
            }
        }

        refreshLayout.setOnRefreshListener(RefreshStateListener(this))

        // Observers are bound to the view's lifecycle, so they stop when the view is destroyed and do not leak the
        // old view.
        viewModel.refreshing.observe(viewLifecycleOwner, RefreshFinishObserver(this))
        viewModel.items.observe(viewLifecycleOwner, ListVisibilityObserver(this))
        viewModel.loadingMore.observe(viewLifecycleOwner, LoadingObserver.INSTANCE)
        viewModel.isLastPage.observe(viewLifecycleOwner, LastPageObserver(this))
        viewModel.footer.observe(viewLifecycleOwner, FooterObserver(this))
        // Called after the observers are attached, on every view creation, so a recreated view
        // loads its list again.
        viewModel.reload()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_load_list

    open fun createItemDecorations(): List<RecyclerView.ItemDecoration> {
        return listOf(
            DividerDecoration(requireActivity())
        )
    }

    /**
     * Read in onViewReady, so the subclass's value must be ready by then.
     */
    protected abstract val viewModel: ViewModel

    protected abstract fun createAdapter(): BaseListAdapter<VIEW_ITEM>
    protected abstract fun getTitle(): String

    class DividerDecoration(activity: FragmentActivity): ItemDecoration(activity){

        override fun getDividerDrawableResId() = R.drawable.divider_gray
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
