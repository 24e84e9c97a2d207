/*
 * Pull-to-refresh handler for TokenTransRecordFragment that asks TokenL1AssetViewModel to load
 * records for the token named in the fragment's arguments.
 */
package app.pages.records;

import android.os.Bundle;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.meltanor.walletv3.pages.records.TokenL1AssetViewModel;

public final class TokenL1RefreshListener implements OnRefreshListener {

    public final TokenTransRecordFragment fragment;

    /**
     * Refresh callback.
     *
     * @param refreshLayout RefreshLayout.
     */
    @Override
    public final void onRefresh(@NotNull final RefreshLayout refreshLayout) {
        // Kotlin's runtime check throws if a null layout is passed.
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        final TokenL1AssetViewModel model = this.fragment.getViewModel();
        final Bundle arguments = this.fragment.getArguments();
        // getLong returns 0 when token_id is absent, and a missing arguments bundle also yields 0,
        // so the load always receives a value.
        model.loadRecords(arguments != null ? arguments.getLong("token_id", 0L) : 0L);
    }

    public TokenL1RefreshListener(TokenTransRecordFragment fragment) { super(); this.fragment = fragment; }
}
