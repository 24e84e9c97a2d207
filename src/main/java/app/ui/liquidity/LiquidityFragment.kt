/*
 * Shows the user's liquidity positions and a list of operation records on one screen, reading both
 * from LiquidityViewModel1. onViewReady first binds every lateinit view, so nothing may touch
 * those views before it runs. It then wires pull-to-refresh, both adapters and the add button.
 * Finally it observes three LiveData streams tied to viewLifecycleOwner. positionsUpdated only
 * stops the refresh spinner, while lpPositions and recordsList each switch their block between
 * loading, empty, list and error states.
 */
package app.ui.liquidity

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.utils.result.Result2 as Result
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.liquidity.LiquidityViewModel1

class LiquidityFragment : PairFragmentBase() {
    companion object {
        const val ZERO = 0
    }

    /**
     * The view model is scoped to this fragment, so it survives view recreation but not the
     * fragment itself.
     */
    private val viewModel by viewModels<LiquidityViewModel1>()

    private lateinit var vRefresh: SmartRefreshLayout

    // position related
    private lateinit var noContentGroup: Group
    private lateinit var loadStateIcon: ImageView
    private lateinit var loadStateText: TextView

    /**
     * Lazy, because requireActivity needs the fragment to be attached; the adapter is first
     * created when onViewReady assigns it to the list.
     */
    private val poolAdapter by lazy { LpOperationAdapter(this, requireActivity()) }
    private lateinit var rvMyPool: RecyclerView

    private lateinit var btnAdd: Button

    // operation records related
    private lateinit var rvRecords: RecyclerView
    private lateinit var recordNoContentGroup: Group
    private lateinit var recordLoadStateIcon: ImageView
    private lateinit var recordLoadStateText: TextView
    private lateinit var toRecordIcon: ImageView
    private val recordsAdapter by lazy { OperationAdapter(this, requireActivity()) }

    override fun getLayoutRes() = R.layout.fragment_liquidity

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // my liquidity block
        view.findViewById<View>(R.id.area_my_liquidity).run {
            vRefresh = view.findViewById(R.id.v_refresh)
            noContentGroup = findViewById(R.id.g_no_content)
            loadStateIcon = findViewById(R.id.iv_load_state)
            loadStateText = findViewById(R.id.tv_load_state)
            rvMyPool = findViewById(R.id.rv_my_liquidity)
        }

        // add liquidity
        btnAdd = view.findViewById(R.id.btn_add)

        // operation records
        view.run {
            rvRecords = findViewById(R.id.rv_records)
            recordNoContentGroup = findViewById(R.id.g_record_no_content)
            recordLoadStateIcon = findViewById(R.id.iv_record_load_state)
            recordLoadStateText = findViewById(R.id.tv_record_load_state)
            toRecordIcon = findViewById(R.id.iv_to_record)
            // A new OpenHistoryClickListener is built on every click and handed the clicked view.
            toRecordIcon.setOnClickListener {
                OpenHistoryClickListener(this@LiquidityFragment).onClick(it)
            }
        }

        // pull refresh
        vRefresh.setOnRefreshListener {
            // Only starts the reload; the spinner is stopped by the positionsUpdated observer
            // below, so that LiveData must emit after every refresh.
            viewModel.refresh()
        }

        // positions recycler
        rvMyPool.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        rvMyPool.adapter = poolAdapter

        rvRecords.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        rvRecords.adapter = recordsAdapter

        // add button
        btnAdd.setOnClickListener {
            // The click is ignored until the first available pair has a token with an id; only
            // that first token's id is used.
            val token0 = viewModel.availableTokenPairs.value?.first?.token?.id ?: return@setOnClickListener

            // If the view model allows a create action for token0, the create screen opens for
            // that token. Otherwise the add screen gets both pair lists, either of which may still
            // be null.
            if (viewModel.availableCreateAction(token0)) {
                LiquidityCreateActivity.openActivity(this, token0)
            } else {
                LiquidityAddActivity.openActivity(
                        requireActivity(),
                        viewModel.allTokenPairs.value,
                        viewModel.availableTokenPairs.value
                )
            }
        }

        // Every emission ends the pull-to-refresh animation, whatever value it carries.
        viewModel.positionsUpdated.observe(viewLifecycleOwner, Observer { vRefresh.finishRefresh() })

        // observe positions state change
        viewModel.lpPositions.observe(viewLifecycleOwner, Observer { result ->
            loadStateIcon.visibility = View.VISIBLE
            loadStateText.visibility = View.VISIBLE
            when (result) {
                is Result.Loading -> {
                    // The safe cast starts the animation only when the loaded drawable is an
                    // AnimationDrawable; any other drawable just shows as a static image.
                    loadStateIcon.run {
                        setImageResource(R.drawable.ic_load)
                        visibility = View.VISIBLE
                        (drawable as? AnimationDrawable)?.start()
                    }
                    loadStateText.text = getString(R.string.load)
                    noContentGroup.visibility = View.VISIBLE
                    rvMyPool.visibility = View.GONE
                }
                is Result.Success -> {
                    // An empty success shows the no-content image and text in place of an empty
                    // list.
                    if (result.data.isEmpty()) {
                        loadStateIcon.setImageResource(R.drawable.ic_nocontent)
                        loadStateText.text = getString(R.string.no_content)
                        noContentGroup.visibility = View.VISIBLE
                        rvMyPool.visibility = View.GONE
                    } else {
                        noContentGroup.visibility = View.GONE
                        rvMyPool.visibility = View.VISIBLE
                        // The whole list is replaced and every row is redrawn; no item-level
                        // diffing is done.
                        poolAdapter.data = result.data
                        poolAdapter.notifyDataSetChanged()
                    }
                }
                is Result.Failure -> {
                    loadStateIcon.setImageResource(R.drawable.img_network_error)
                    loadStateText.text = getString(R.string.load_error)
                    noContentGroup.visibility = View.VISIBLE
                    rvMyPool.visibility = View.GONE
                }
            }
        })

        viewModel.recordsList.observe(viewLifecycleOwner, Observer { result ->
            recordLoadStateIcon.visibility = View.VISIBLE
            recordLoadStateText.visibility = View.VISIBLE
            // Each emission first resets the record text to the no-search-result string; Loading
            // and Failure overwrite it, and both Success cases leave it as is.
            recordLoadStateText.text = getString(R.string.record_no_search_result)
            when (result) {
                is Result.Loading -> {
                    recordLoadStateIcon.setImageResource(R.drawable.ic_load)
                    recordLoadStateIcon.visibility = View.VISIBLE
                    (recordLoadStateIcon.drawable as? AnimationDrawable)?.start()
                    recordLoadStateText.text = getString(R.string.load)
                }
                is Result.Success -> {
                    if (result.data.isEmpty()) {
                        // Unlike the positions block, an empty record list hides the state icon
                        // and text and shows a separate no-content group.
                        recordLoadStateIcon.visibility = View.GONE
                        recordLoadStateText.visibility = View.GONE
                        rvRecords.visibility = View.GONE
                        recordNoContentGroup.visibility = View.VISIBLE
                    } else {
                        recordNoContentGroup.visibility = View.GONE
                        rvRecords.visibility = View.VISIBLE
                        recordsAdapter.data = result.data
                        recordsAdapter.notifyDataSetChanged()
                    }
                }
                is Result.Failure -> {
                    // Failure shows the network-error image and error text and hides the records
                    // list.
                    recordLoadStateIcon.setImageResource(R.drawable.img_network_error)
                    recordLoadStateText.text = getString(R.string.load_error)
                    noContentGroup.visibility = View.VISIBLE
                    rvRecords.visibility = View.GONE
                }
            }
        })
    }

}

/** The pool list under the name the trade tab gives it. */
typealias LiquidityListFragment = LiquidityFragment
