/*
 * Base fragment for a paged list screen: it binds the refresh layout, list and load-state views by
 * IDs the subclass supplies, then wires them to the view model. Pull-to-refresh calls the view
 * model's refresh() and reaching the end calls its loadMore(). The fragment only reacts to the
 * view model's LiveData: it ends the spinner when refreshing turns false, hands item lists to
 * RefreshingObserver and closes the footer when hasMore turns false.
 */
package app.ui.loadlist

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.meltanor.walletv3.R
import app.ui.BaseItemAdapter

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseLoadListFragment2<DATA, ITEM, VM : CommonLoadListViewModel<DATA, ITEM>> :
    BaseFragment() {
    lateinit var vRefresh: SmartRefreshLayout
    lateinit var rvItems: RecyclerView
    lateinit var vLoadState: View
    lateinit var ivLoadState: ImageView
    lateinit var tvLoadState: TextView

    @IdRes
    abstract fun getRecyclerViewResId(): Int

    @IdRes
    abstract fun getRefreshResId(): Int

    @IdRes
    abstract fun getLoadStateResId(): Int

    /**
     * Views must be bound before the observers below are registered, because each observer reads
     * these lateinit fields and would throw if it ran first.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        vRefresh = view.findViewById(getRefreshResId())
        rvItems = view.findViewById(getRecyclerViewResId())
        vLoadState = view.findViewById(getLoadStateResId())
        // The image and text are looked up inside the load-state view, so the layout named by
        // getLoadStateResId must hold these two IDs under it.
        ivLoadState = vLoadState.findViewById(R.id.iv_load_state)
        tvLoadState = vLoadState.findViewById(R.id.tv_load_state)
        setupRecyclerView(rvItems)

        vRefresh.apply {
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            setEnableFooterFollowWhenNoMoreData(true)
            setOnRefreshListener(this@BaseLoadListFragment2::onRefresh)
            setOnLoadMoreListener(this@BaseLoadListFragment2::onLoadMore)
            setRefreshFooter(LoadMoreListener(this@BaseLoadListFragment2, requireActivity()))
        }
        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            // On every refreshing change, the load-state area takes the current visibility of its
            // image.
            vLoadState.isVisible = ivLoadState.isVisible
            if (!it) {
                vRefresh.finishRefresh(true)
            }
        })
        // The list, or the load-state area with its image and text, by the result
        viewModel.items.observe(viewLifecycleOwner, RefreshingObserver(this))
        viewModel.hasMore.observe(viewLifecycleOwner, Observer {
            if (!it) {
                // Finishes loading at once, as a success with no more data; with footer-follow
                // enabled above, the footer stays in its end state.
                vRefresh.finishLoadMore(0, true, true)
            }
        })
    }

    open fun setupRecyclerView(rv: RecyclerView) {
        rv.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@BaseLoadListFragment2.adapter
        }
    }

    abstract val adapter: BaseItemAdapter<ITEM>
    val listAdapter: BaseItemAdapter<ITEM> get() = adapter
    val listView: RecyclerView get() = rvItems

    abstract val viewModel: VM

    protected fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    open fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMore()
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
