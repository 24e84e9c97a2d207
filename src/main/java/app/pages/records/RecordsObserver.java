/*
 * Mirrors each emitted record list into TokenTransRecordFragment2: it switches between the
 * empty-state area and the record list, then replaces the adapter's items. An emission of three
 * records, for example, hides the load-state area, shows the list and leaves the adapter holding
 * exactly those three items.
 */
package app.pages.records;


import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecordsObserver implements Observer {

    public final TokenTransRecordFragment2 fragment;

    /**
     * @param it Records to show.
     */
    @Override
    public final void onChanged(Object it) {
        final TokenTransRecordFragment2 fragment = this.fragment;
        final List list = (List) it;
        // For an empty list, the state area becomes visible and the list is removed from layout
        // with GONE.
        if (list.isEmpty()) {
            final View areaLoadState = fragment.loadStateArea;
            if (areaLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                throw null;
            }
            areaLoadState.setVisibility(View.VISIBLE);
            final ViewGroup rvRecords = fragment.recordList;
            if (rvRecords == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvRecords");
                throw null;
            }
            rvRecords.setVisibility(View.GONE);
        } else {
            final View areaLoadState = fragment.loadStateArea;
            if (areaLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                throw null;
            }
            areaLoadState.setVisibility(View.GONE);
            final ViewGroup rvRecords = fragment.recordList;
            if (rvRecords == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvRecords");
                throw null;
            }
            rvRecords.setVisibility(View.VISIBLE);
        }
        final TokenTransRecordFragment2.RecordsAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Clearing before addAll replaces the contents in place rather than appending to them, so
        // repeated emissions do not duplicate rows.
        adapter.getItems().clear();
        adapter.getItems().addAll(list);
        // A full refresh is needed because the items were changed directly and the RecyclerView
        // got no per-item change notice.
        adapter.notifyDataSetChanged();
    }

    public RecordsObserver(TokenTransRecordFragment2 fragment) { super(); this.fragment = fragment; }
}
