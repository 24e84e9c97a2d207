package app.pages.records;


import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.transaction.view.TransStatus;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.network.data.Pagination;
import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;

/**
 * Requests the next page of records when the user scrolls close to the end of the list.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final TokenTransRecordFragment2 fragment;

    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
     *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
     */
    @Override
    public void onScrollStateChanged(@NotNull final RecyclerView recyclerView,
                                     final int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Runs on every scroll state change, not only when scrolling stops.
        final var layoutManager =
                (LinearLayoutManager) this.fragment.getLayoutManagerLazy();
        final int lastVisibleItemNumber = layoutManager.findLastVisibleItemPosition();
        final TokenTransRecordFragment2.RecordsAdapter adapter = this.fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        final int totalItemCount = adapter.getItemCount();

        /*
         * Preload the next page when at most 8 items are left below the last visible one.
         */
        if (totalItemCount - lastVisibleItemNumber <= 8
                && this.fragment.getViewModel().hasMore()) {
            final TokenL2AssetViewModel model = this.fragment.getViewModel();
            final Bundle arguments = this.fragment.getArguments();
            // Missing arguments or a missing "is_lp" key count as false.
            final boolean isLp = arguments == null ? false : arguments.getBoolean("is_lp", false);
            if (model.hasMore()) {
                List list = null;
                final List<TransStatus> records = model.getRecords().getValue();
                if (records != null) {
                    // toMutableList makes a new list, so the list passed on is separate from the
                    // LiveData value.
                    list = CollectionsKt.toMutableList(records);
                }
                final List loaded = list == null ? new ArrayList<>() : list;
                final Pagination pagination = model.getPagination();
                // No pagination yet means nothing has been loaded, so the first page is requested
                // instead.
                if (pagination == null) {
                    // Nothing loaded yet: load the first page.
                    model.getMoreState().setValue(Boolean.FALSE);
                    model.reload(model.getTokenId(), false);
                } else {
                    final int total = pagination.getTotal();
                    final int start = pagination.getStart();
                    // With total 45, start 40 and limit 10, 45 <= 50, so no more data is flagged
                    // and nothing is requested.
                    if (total <= pagination.getLimit() + start) {
                        model.getMoreState().setValue(Boolean.TRUE);
                    } else {
                        // TokenL2LoadMoreCoroutine receives the current pagination, the LP flag and the
                        // copied records.
                        d.a.a.a.w0.m.n1.c.u1(q.k.b.f.C(model), m.a.q0.b, 0,
                                (scope, continuation) -> new TokenL2LoadMoreCoroutine(model, pagination, isLp, loaded).invoke(continuation), 2, null);
                    }
                }
            }
        }
    }

    public LoadMoreScrollListener(TokenTransRecordFragment2 fragment) {
        super();
        this.fragment = fragment;
    }
}
