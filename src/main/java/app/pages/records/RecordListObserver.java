/*
 * Switches TokenTransRecordFragment between its empty-state area and its record list, depending on
 * whether the emitted records are empty, then hands the records to the list adapter. Both branches
 * set the visibility of both views, so exactly one of the two is visible after each emission.
 */
package app.pages.records;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RecordListObserver implements Observer {

    public final TokenTransRecordFragment fragment;

    /**
     * @param it Records to show.
     */
    @Override
    public final void onChanged(Object it) {
        final TokenTransRecordFragment fragment = this.fragment;
        final List list = (List) it;
        // An empty list shows the load-state area and hides the list with GONE, so the hidden list
        // takes no layout space.
        if (list.isEmpty()) {
            final View areaLoadState = fragment.areaLoadState;
            if (areaLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                throw null;
            }
            areaLoadState.setVisibility(View.VISIBLE);
            final ViewGroup rvRecords = fragment.rvRecords;
            if (rvRecords == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvRecords");
                throw null;
            }
            rvRecords.setVisibility(View.GONE);
        } else {
            final View areaLoadState = fragment.areaLoadState;
            if (areaLoadState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("areaLoadState");
                throw null;
            }
            areaLoadState.setVisibility(View.GONE);
            final ViewGroup rvRecords = fragment.rvRecords;
            if (rvRecords == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvRecords");
                throw null;
            }
            rvRecords.setVisibility(View.VISIBLE);
        }
        // The adapter comes from a lazy holder, so it is built on first access; it receives the
        // list in both branches, including when the list is empty.
        final BaseListAdapter adapter = (BaseListAdapter) fragment.adapterLazy.getValue();
        adapter.setItems(list);
    }

    public RecordListObserver(TokenTransRecordFragment fragment) { super(); this.fragment = fragment; }
}
