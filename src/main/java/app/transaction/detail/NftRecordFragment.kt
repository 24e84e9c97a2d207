/*
 * Lists NFT records by giving the NftRecordHiltFragment base a fragment-scoped
 * NftRecordListViewModel, one cached NftRecordAdapter and a fixed title.
 */
package app.transaction.detail

import androidx.fragment.app.createViewModelLazy
import app.ui.BaseListAdapter
import org.meltanor.walletv3.pages.transactions.records.NftRecordListViewModel

/**
 * @see NftRecordAdapter
 */
class NftRecordFragment : NftRecordHiltFragment<NftRecordRenderViewItem, NftRecordListViewModel>() {

    override val viewModel: NftRecordListViewModel by createViewModelLazy(
        NftRecordListViewModel::class,
        { viewModelStore }
    )

    private val adapter: BaseListAdapter<NftRecordRenderViewItem> by lazy {
        NftRecordAdapter(
            this, requireActivity()
        )
    }

    override fun createAdapter(): BaseListAdapter<NftRecordRenderViewItem> {
        return adapter
    }

    override fun getTitle(): String {
        // This is a literal rather than a string resource, so the title stays the same in every
        // locale.
        return "NFT"
    }

}
