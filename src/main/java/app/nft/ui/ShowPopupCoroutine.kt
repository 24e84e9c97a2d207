/*
 * Opens the NFT filter popup at the bottom of the fragment's root view and gives each option view
 * its own click handler bound to the same popup binding. The fragment's showDialog runs first and
 * dismissDialogs runs last, whether or not the popup opens. The popup is skipped when loadNfts
 * returns no binding or the root view is null. The binding's filter is copied from the view
 * model's query before updateFilter is called with it.
 */
package app.nft.ui

import android.view.Gravity
import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.gas.popup.ApplyAllFilterClickListener
import app.gas.popup.CommitFilterClickListener
import app.gas.popup.DismissDialogClick
import app.gas.popup.StarSortAscClick
import app.gas.popup.StarSortDescClick
import app.gas.popup.TimeAscClickListener
import app.gas.popup.TimeSortDescClick
import app.gas.popup.UsdtFeeTokenClickListener
import app.gas.popup.WbtcSwapClickListener
import app.gas.popup.ResetAmountClick
import app.gas.popup.ResetLimitClick
import app.gas.popup.ResetPageListener
import app.gas.popup.ZksTokenFilterClick
import app.gas.popup.EthTokenFilterClick

class ShowPopupCoroutine(private val fragment: NftCollectionFragment2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showDialog()
        val binding = fragment.loadNfts()
        if (binding != null) {
            val anchor = fragment.rootView
            if (anchor != null) {
                // The mask is made visible before the popup appears, and only when both the
                // binding and the anchor exist.
                fragment.vMask.visibility = View.VISIBLE
                binding.filter = fragment.viewModel.query
                binding.popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
                binding.closeIcon.setOnClickListener(DismissDialogClick(binding))
                binding.updateFilter(binding.filter)

                // Sort options cover time and trend, each in descending and ascending order.
                binding.timeDescView.setOnClickListener(TimeSortDescClick(binding))
                binding.timeAscView.setOnClickListener(TimeAscClickListener(binding))
                binding.trendDescView.setOnClickListener(StarSortDescClick(binding))
                binding.trendAscView.setOnClickListener(StarSortAscClick(binding))

                // Listing filter options: all items versus listed only.
                binding.listedAllView.setOnClickListener(ResetLimitClick(binding))
                binding.listedOnlyView.setOnClickListener(ApplyAllFilterClickListener(binding))

                // Token filter options: one view for all tokens, then one view per token.
                binding.tokenAllView.setOnClickListener(ResetPageListener(binding))
                binding.tokenZksView.setOnClickListener(ZksTokenFilterClick(binding))
                binding.tokenEthView.setOnClickListener(EthTokenFilterClick(binding))
                binding.tokenUsdtView.setOnClickListener(UsdtFeeTokenClickListener(binding))
                binding.tokenWbtcView.setOnClickListener(WbtcSwapClickListener(binding))

                // Reset and apply act on the filter as a whole rather than on a single option.
                binding.resetButton.setOnClickListener(ResetAmountClick(binding))
                binding.applyButton.setOnClickListener(CommitFilterClickListener(binding))
            }
        }
        // Reached on every path, including when no popup was shown.
        fragment.dismissDialogs()
    }
}
