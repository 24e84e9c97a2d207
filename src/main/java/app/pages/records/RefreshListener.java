package app.pages.records;

import android.os.Bundle;

import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;

public final class RefreshListener implements r.h.a.b.c.e.f {
    public final TokenTransRecordFragment2 fragment;

    public RefreshListener(TokenTransRecordFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads the fragment's view model with the token id read from l0.
     */
    @Override
    public final void a(r.h.a.b.c.b.f it) {
        TokenTransRecordFragment2 fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(it, "it");
        TokenL2AssetViewModel viewModel = fragment.getViewModel();
        Bundle arguments = fragment.l0;
        // When l0 is null or has no "token_id", 0 is passed to reload.
        viewModel.reload(arguments != null ? arguments.getLong("token_id", 0L) : 0L, false);
    }
}
