/*
 * Opens the collection filter popup from AllCollectionsFragment. A click shows the vMask overlay,
 * takes the lazily held NftFilterPopup2, and seeds it with the view model's current mergedFilter
 * or an all-default filter. It then shows the popup window at the bottom of the root view and
 * attaches a new handler to each close, sort, type, reset and apply control. The popup's filter
 * field is assigned before updateSelection reads it, so the controls start out matching the
 * current filter.
 */
package app.nft.ui;

import android.view.View;

import app.gas.popup.ApplyFilterClick;
import app.gas.popup.FilterCloseClick;
import app.gas.popup.NftFilterPopup2;
import app.gas.popup.SortByCountDescClick;
import app.gas.popup.SortByStarAscClick;
import app.gas.popup.SortByStarDescClick;
import app.gas.popup.SortByTimeAscClick;
import app.gas.popup.SortByTimeDescClick;
import app.gas.popup.SortDefaultClick;
import app.gas.popup.SortResetClick;
import app.gas.popup.TypeAllClick;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OpenFilterListener implements View.OnClickListener {
    public final AllCollectionsFragment host;

    public OpenFilterListener(AllCollectionsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        AllCollectionsFragment host = this.host;
        int defaultValue = AllCollectionsFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(host, "this$0");
        View rootView = host.getRootView();
        // Without a root view the click does nothing, and vMask stays hidden.
        if (rootView != null) {
            View vMask = host.vMask;
            if (vMask != null) {
                vMask.setVisibility(View.VISIBLE);
                NftFilterPopup2 value = (NftFilterPopup2) host.filterPopupLazy.getValue();
                AllCollectionFilter filter = host.getViewModel().mergedFilter.getValue();
                // mergedFilter may have no value yet. The mask-15 constructor then supplies sortBy
                // "time", sort "desc", type 0 and name "", so the popup always has a filter to
                // display.
                if (filter == null) {
                    filter = new AllCollectionFilter(null, null, 0, null, 15);
                }
                NftFilterPopup2 popup2 = value;
                Objects.requireNonNull(value);
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                Intrinsics.checkNotNullParameter(filter, "f");
                popup2.filter = filter;
                // 80 is Gravity.BOTTOM, so the window is anchored to the bottom edge of the root
                // view with zero offsets.
                popup2.window.showAtLocation(rootView, 80, 0, 0);
                popup2.ivClose.setOnClickListener(new FilterCloseClick(popup2));
                popup2.updateSelection(popup2.filter);
                // Each open replaces the listeners with new ones bound to the same popup instance.
                // Because setOnClickListener keeps only one listener, repeated opens do not stack
                // handlers.
                popup2.tvTimeDesc.setOnClickListener(new SortByTimeDescClick(popup2));
                popup2.tvTimeAsc.setOnClickListener(new SortByTimeAscClick(popup2));
                popup2.tvTrendDesc.setOnClickListener(new SortByStarDescClick(popup2));
                popup2.tvTrendAsc.setOnClickListener(new SortByStarAscClick(popup2));
                popup2.tvNumDesc.setOnClickListener(new SortByCountDescClick(popup2));
                popup2.tvTypeAll.setOnClickListener(new TypeAllClick(popup2));
                popup2.tvTypeRecommended.setOnClickListener(new SortDefaultClick(popup2));
                popup2.btnReset.setOnClickListener(new SortResetClick(popup2));
                popup2.btnApply.setOnClickListener(new ApplyFilterClick(popup2));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vMask");
            throw null;
        }
    }
}
