/*
 * Shows liquidity records as a list of RecordWithIcon items by giving the ViewItemHiltFragment
 * base a view model scoped to this fragment, one cached AddRemoveAdapter, no item decorations and
 * a title from a string resource.
 */
package app.transaction.detail

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.records.LiquidityRecordListViewModel

class LiquidityRecordFragment : ViewItemHiltFragment<RecordWithIcon, LiquidityRecordListViewModel>() {
    override val viewModel: LiquidityRecordListViewModel by createViewModelLazy(
        LiquidityRecordListViewModel::class,
        { viewModelStore }
    )

    /**
     * Built lazily, so createAdapter returns the same instance on every call. requireActivity
     * throws if this is first read before the fragment is attached.
     */
    private val adapter: BaseListAdapter<RecordWithIcon> by lazy {
        AddRemoveAdapter(this, requireActivity())

    }

    override fun createItemDecorations(): List<RecyclerView.ItemDecoration> {
        return emptyList()
    }

    override fun createAdapter(): BaseListAdapter<RecordWithIcon> {
        return adapter
    }

    override fun getTitle(): String {
        return getString(R.string.liquidity_record)
    }
}
