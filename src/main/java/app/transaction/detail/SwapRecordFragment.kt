/*
 * Lists swap records as DepositWithdrawItem rows by giving the SwapRecordHiltFragment base a
 * fragment-scoped view model, a cached DepositWithdrawAdapter and a localized title.
 */
package app.transaction.detail

import androidx.fragment.app.createViewModelLazy
import app.transaction.view.DepositWithdrawItem
import app.ui.BaseListAdapter
import org.meltanor.walletv3.R
import org.meltanor.walletv3.pages.transactions.records.SwapRecordListViewModel

class SwapRecordFragment : SwapRecordHiltFragment<DepositWithdrawItem, SwapRecordListViewModel>() {

    /**
     * Passing viewModelStore ties the view model to this fragment's own store, so it is cleared
     * with the fragment instead of being shared through the activity.
     */
    override val viewModel: SwapRecordListViewModel by createViewModelLazy(
        SwapRecordListViewModel::class, { viewModelStore }
    )
    private val adapter: BaseListAdapter<DepositWithdrawItem> by lazy {
        DepositWithdrawAdapter(this, requireActivity())
    }

    override fun createAdapter(): BaseListAdapter<DepositWithdrawItem> {
        return adapter
    }

    override fun getTitle(): String {
        return getString(R.string.swap_record)
    }
}
