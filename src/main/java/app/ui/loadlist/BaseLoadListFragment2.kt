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
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.meltanor.walletv3.R
import org.meltanor.walletv3.views.BaseListAdapter

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseLoadListFragment2<DATA, ITEM, VM : CommonLoadListViewModel<DATA, ITEM>> :
    BaseFragment() {
    lateinit var vRefresh: SmartRefreshLayout
    lateinit var rvItems: RecyclerView
    private lateinit var vLoadState: View
    private lateinit var loadStateImage: ImageView
    private lateinit var loadStateText: TextView

    @IdRes
    abstract fun rvResId(): Int

    @IdRes
    abstract fun vRefreshResId(): Int

    @IdRes
    abstract fun vLoadStateResId(): Int

    /**
     * The load-state view must contain iv_load_state and tv_load_state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vRefresh = view.findViewById(vRefreshResId())
        rvItems = view.findViewById(rvResId())
        vLoadState = view.findViewById(vLoadStateResId())
        loadStateImage = vLoadState.findViewById(R.id.iv_load_state)
        loadStateText = vLoadState.findViewById(R.id.tv_load_state)
        setupRecyclerView(rvItems)

        vRefresh.apply {
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)
            // The footer stays visible under the last row once no more data is reported.
            setEnableFooterFollowWhenNoMoreData(true)
            setOnRefreshListener(this@BaseLoadListFragment2::onRefresh)
            setOnLoadMoreListener(this@BaseLoadListFragment2::onLoadMore)
            setRefreshFooter(ClassicsFooter(requireActivity()))
        }
        getViewModel().refreshing.observe(viewLifecycleOwner, Observer {
            // The load-state panel follows the image's visibility, which is not set here.
            vLoadState.isVisible = loadStateImage.isVisible
            if (!it) {
                // Only stops the pull-to-refresh animation; a refresh that starts is ended when
                // the value returns to false.
                vRefresh.finishRefresh(true)
            }
        })
        getViewModel().items.observe(viewLifecycleOwner, Observer {
            // When the adapter is not a BaseListAdapter, updates are silently ignored.
            @Suppress("UNCHECKED_CAST")
            (rvItems.adapter as? BaseListAdapter<ITEM>)?.submitList(it)
        })
        getViewModel().isLastPage.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Marks no more data, so auto load-more stops calling onLoadMore.
                vRefresh.finishLoadMore(0, true, true)
            }
        })
    }

    open fun setupRecyclerView(rv: RecyclerView) {
        rv.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = createAdapter()
        }
    }

    abstract fun createAdapter(): BaseListAdapter<ITEM>

    abstract fun getViewModel(): VM

    protected fun onRefresh(refreshLayout: RefreshLayout) {
        getViewModel().reload()
    }

    open fun onLoadMore(refreshLayout: RefreshLayout) {
        getViewModel().loadMore()
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
