/*
 * Opens the gallery market's filter popup at the bottom of the fragment's root view, between a
 * progress dialog that is shown first and dismissed last. The popup comes from the fragment's
 * loadData, and its draft is seeded from the view model's paging parameters. Its click listeners,
 * two-column grid and adapter are set up once, and filter then runs on the draft every time it
 * opens.
 */
package app.nft.ui

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.gas.popup.ApplyQueryClickListener
import app.gas.popup.DismissClickListener2
import app.gas.popup.CollectionAdapter
import kotlinx.coroutines.CoroutineScope
import app.gas.popup.EthSelectClick
import app.gas.popup.FavoriteSortClick
import app.gas.popup.ResetFilterClickListener
import app.gas.popup.ResetQueryClickListener
import app.gas.popup.SortByTimeClickListener
import app.gas.popup.StarSortClickListener
import app.gas.popup.TimeSortAscClick
import app.gas.popup.UsdtSelectClick
import app.gas.popup.WbtcSelectClick
import app.gas.popup.ZksFeeTokenClickListener
import app.nft.detail.attr.GridSpacingDecoration

class GalleryMarketSetupJob(private val fragment: NFTGalleryMarketFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        fragment.showDialog()

        // A null popup skips straight to dismissing the dialog.
        val popup = fragment.loadData()
        if (popup != null) {

            val rootView = fragment.rootView
            // Without a root view there is nothing to anchor the popup to, so neither the mask nor
            // the popup is shown.
            if (rootView != null) {
                fragment.vMask.visibility = View.VISIBLE
                // Seeding the draft before the popup is shown means each opening starts from the
                // parameters the list currently uses, not from edits left over from a dismissed
                // session.
                popup.draft = fragment.viewModel.pagingParams
                popup.window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
                // the popup's views are wired only the first time it is shown
                if (!popup.expanded) {
                    popup.closeButton.setOnClickListener(DismissClickListener2(popup))
                    popup.timeDescView.setOnClickListener(SortByTimeClickListener(popup))
                    popup.timeAscView.setOnClickListener(TimeSortAscClick(popup))
                    popup.trendDescView.setOnClickListener(FavoriteSortClick(popup))
                    popup.trendAscView.setOnClickListener(StarSortClickListener(popup))
                    popup.tokenAllView.setOnClickListener(ResetQueryClickListener(popup))
                    popup.tokenZksView.setOnClickListener(ZksFeeTokenClickListener(popup))
                    popup.tokenEthView.setOnClickListener(EthSelectClick(popup))
                    popup.tokenUsdtView.setOnClickListener(UsdtSelectClick(popup))
                    popup.tokenWbtcView.setOnClickListener(WbtcSelectClick(popup))
                    popup.getCollectionsList().layoutManager = GridLayoutManager(popup.activity, 2)
                    popup.getCollectionsList().addItemDecoration(GridSpacingDecoration(popup.activity.applicationContext))
                    popup.getCollectionsList().adapter = popup.adapter.value as CollectionAdapter
                    popup.resetButton.setOnClickListener(ResetFilterClickListener(popup))
                    popup.applyButton.setOnClickListener(ApplyQueryClickListener(popup))
                    popup.expanded = true
                }
                // This runs on every opening, after the wiring, so the popup's state reflects the
                // freshly seeded draft.
                popup.filter(popup.draft)
            }
        }

        // This runs whether or not the popup was shown, so the dialog from showDialog is closed on
        // each normal path.
        fragment.dismissDialogs()
    }
}
