/*
 * Shows one token's header (title, symbol, icon, balance, price) above its list of transaction
 * records, all fed by LiveData from TokenL1AssetViewModel. onViewReady looks up each view by id,
 * attaches the layout manager and adapter to the record list, wires pull-to-refresh, and registers
 * observers bound to viewLifecycleOwner. It then asks the view model to load, passing the
 * "token_id" argument. The fragment holds no data of its own: it forwards reload requests and
 * renders whatever the view model posts.
 */
package app.pages.records

import app.pages.records.TransRecordAdapter as RecordsAdapter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.records.TokenL1AssetViewModel

internal class TokenTransRecordFragment : HiltL1Fragment() {
    // binding
    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var toolbar: Toolbar
    private lateinit var ivToken: ImageView // token icon
    private lateinit var tvTitle: TextView // 标题
    private lateinit var tvToken: TextView // token symbol
    private lateinit var tvBalance: TextView //余额

    private lateinit var tvCurrency: TextView //价格
    private lateinit var rvRecords: RecyclerView // 交易记录列表
    private lateinit var areaLoadState: View
    

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation and keeps its
     * LiveData values.
     */
    private val vm: TokenL1AssetViewModel by viewModels()

    /**
     * Lazy because requireActivity() throws before the fragment is attached; it is first read when
     * the list is bound in onViewReady.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
    }

    private val recordsAdapter: RecordsAdapter by lazy {
        RecordsAdapter(this, requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_token_trans_record

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(R.id.v_refresh);

        toolbar = view.findViewById(R.id.toolbar)
        // 返回键
        toolbar.setNavigationOnClickListener(View.OnClickListener {
            // When the fragment is detached, activity is null and the click does nothing.
            activity?.finish()
        })

        tvTitle = view.findViewById(R.id.tv_title)
        ivToken = view.findViewById(R.id.iv_token) // token icon
        tvToken = view.findViewById(R.id.tv_token)
        tvBalance = view.findViewById(R.id.tv_balance)
        tvCurrency = view.findViewById(R.id.tv_currency)
        rvRecords = view.findViewById(R.id.rv_records) // 交易记录列表
        areaLoadState = view.findViewById(R.id.area_load_state)
        val ivLoadState: ImageView = view.findViewById(R.id.iv_load_state)
        val tvLoadState: TextView = view.findViewById(R.id.tv_load_state)

        // binding record list
        rvRecords.apply {
            layoutManager = this@TokenTransRecordFragment.layoutManager
            adapter = recordsAdapter
        }

        // both listeners go to the same field, the second one replaces the first
        refreshLayout.setOnRefreshListener(OnRefreshListener { vm.reload(arguments?.getLong("token_id", 0L) ?: 0L) })
        // A missing arguments bundle or a missing "token_id" key both reload with 0L.
        refreshLayout.setOnRefreshListener(OnRefreshListener { vm.reload(arguments?.getLong("token_id", 0L) ?: 0L) })

        vm.title.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            tvTitle.text = it
        })

        vm.symbol.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            tvToken.text = it
        })

        vm.icon.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Glide.with(ivToken) ties the request to the view, and the placeholder shows until
            // the icon loads.
            Glide.with(ivToken)
                .load(it)
                .placeholder(R.drawable.ic_token_unknown_24)
                .into(ivToken)
        })

        vm.balanceText.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // A null balance clears the field.
            tvBalance.text = it ?: ""
        })

        vm.priceText.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            tvCurrency.text = it ?: ""
        })

        vm.records.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // A null list is shown as an empty list, so the adapter is cleared.
            recordsAdapter.setItems(it ?: listOf())
        })

        vm.isInitialLoading.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            areaLoadState.visibility = if (it) View.VISIBLE else View.GONE
        })

        vm.isRefreshing.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Any value other than true, null included, stops the refresh animation; true leaves
            // it running.
            if (it != true) refreshLayout.finishRefresh()
        })

        // Initial load, using the same token id lookup as pull-to-refresh.
        vm.reload(arguments?.getLong("token_id", 0L) ?: 0L)
    }
    companion object
}
