package app.pages.records;


import android.os.Bundle;

import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final TokenTransRecordFragment2 fragment;

    public RefreshListener(TokenTransRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads the fragment's view model with the token id read from its arguments.
     */
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        TokenTransRecordFragment2 fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(it, "it");
        TokenL2AssetViewModel viewModel = fragment.getViewModel();
        Bundle arguments = fragment.getArguments();
        // When the arguments are null or has no "token_id", 0 is passed to reload.
        viewModel.reload(arguments != null ? arguments.getLong("token_id", 0L) : 0L, false);
    }
}
