package app.market.quotes;

import android.view.View;

import app.wallet.core.data.result.Result;
import app.ui.BaseListAdapter;
import app.wallet.core.ui.RefreshHost;
import app.ui.loadlist.BaseFragment;

import java.util.List;

import org.meltanor.walletv3.R;

/**
 * Maps each quotes Result onto the list, the load-state area and a RefreshHost held in A0.
 */
public final class QuotesStateObserver implements q.s.g0 {
    public final QuotesFragment fragment;

    public QuotesStateObserver(QuotesFragment quotesFragment) {
        this.fragment = quotesFragment;
    }

    @Override
    public final void a(Object obj) {
        QuotesFragment quotesFragment = this.fragment;
        Result result = (Result) obj;
        // INVISIBLE rather than GONE keeps the list's space while the load state shows.
        if (result instanceof Result.Loading) {
            quotesFragment.rvList.setVisibility(View.INVISIBLE);
            quotesFragment.areaLoadState.setVisibility(View.VISIBLE);
            r.b.a.h<r.b.a.m.v.g.c> loadingRequest = r.b.a.b_2.c(quotesFragment.u()).g(quotesFragment).n().J(R.drawable.loading);
            loadingRequest.I(quotesFragment.ivLoadState);
            quotesFragment.tvLoadState.setText(quotesFragment.N(R.string.loading_dots));
        } else if (result instanceof Result.Error) {
            quotesFragment.rvList.setVisibility(View.INVISIBLE);
            quotesFragment.areaLoadState.setVisibility(View.VISIBLE);
            quotesFragment.ivLoadState.setImageResource(R.drawable.ic_network_error);
            quotesFragment.tvLoadState.setText(quotesFragment.N(R.string.network_error));
            q.p.b.m_2 parent = quotesFragment.A0;
            RefreshHost refreshHost;
            // Only a RefreshHost in A0 is told to finish. Any other value, including null, is
            // skipped.
            if (parent instanceof RefreshHost) {
                refreshHost = (RefreshHost) parent;
            } else {
                refreshHost = null;
            }
            if (refreshHost != null) {
                refreshHost.finishRefresh();
            }
            String message = ((Result.Error) result).exception.getMessage();
            // A null exception message is shown as "unknown error".
            BaseFragment.showMessage$default(quotesFragment, message == null ? "unknown error" : message, 0, 2, null);
        } else if (result instanceof Result.Success) {
            q.p.b.m_2 parent = quotesFragment.A0;
            RefreshHost refreshHost;
            if (parent instanceof RefreshHost) {
                refreshHost = (RefreshHost) parent;
            } else {
                refreshHost = null;
            }
            if (refreshHost != null) {
                refreshHost.finishRefresh();
            }
            quotesFragment.rvList.setVisibility(View.VISIBLE);
            quotesFragment.areaLoadState.setVisibility(View.INVISIBLE);
            BaseListAdapter<QuoteItem> adapter = quotesFragment.getQuotesAdapter();
            Result.Success success = (Result.Success) result;
            // Items are set even when empty, so rows from an earlier result never stay visible.
            adapter.setItems((List) success.data);
            // An empty success still updates the adapter first, then swaps the list for the
            // no-records state.
            if (((List) success.data).isEmpty()) {
                quotesFragment.rvList.setVisibility(View.INVISIBLE);
                quotesFragment.areaLoadState.setVisibility(View.VISIBLE);
                quotesFragment.ivLoadState.setImageResource(R.drawable.ic_no_content);
                quotesFragment.tvLoadState.setText(quotesFragment.N(R.string.no_records));
            }
        }
    }
}
