/*
 * Drives the records section of the liquidity list the same way the pool section is driven.
 * Loading, failure and an empty success show the records state group with a matching image and
 * text and hide the list. A non-empty success hides the state group and fills the records adapter.
 * Values of other Result kinds are ignored.
 */
package app.ui.liquidity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.List;

import app.ui.BaseListAdapter;
import app.core.wallet.util.result.Result;
import org.meltanor.walletv3.R;

public final class RecordsListStateObserver implements Observer {

    public final LiquidityListFragment fragment;

    public RecordsListStateObserver(LiquidityListFragment liquidityListFragment) {
        this.fragment = liquidityListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LiquidityListFragment fragment = this.fragment;
        Result result = (Result) obj;
        TextView stateText;
        int textRes;
        if (result instanceof Result.Loading) {
            fragment.gRecordsState.setVisibility(View.VISIBLE);
            fragment.rvRecords.setVisibility(View.GONE);
            RequestBuilder<GifDrawable> loading = Glide.with(fragment).asGif().load(R.drawable.loading);
            // Glide is bound to the fragment, so the GIF load is dropped with the fragment's
            // lifecycle.
            loading.into(fragment.ivRecordsState);
            stateText = fragment.tvRecordsState;
            textRes = R.string.zkspace;
        } else if (result instanceof Result.Failure) {
            fragment.gRecordsState.setVisibility(View.VISIBLE);
            fragment.rvRecords.setVisibility(View.GONE);
            fragment.ivRecordsState.setImageResource(R.drawable.ic_network_error);
            stateText = fragment.tvRecordsState;
            // Failure swaps in the network error image directly, replacing any GIF set while
            // loading.
            textRes = R.string.network_error;
        } else {
            if (!(result instanceof Result.Success)) {
                // Only Loading, Failure and Success are handled; any other value returns with the
                // views as they were.
                return;
            }
            List data = (List) ((Result.Success) result).data;
            // The list must be non-null; a non-empty list returns before the text step, so the
            // hidden state text is not refreshed.
            if (!data.isEmpty()) {
                fragment.gRecordsState.setVisibility(View.GONE);
                fragment.rvRecords.setVisibility(View.VISIBLE);
                ((BaseListAdapter) fragment.recordsAdapter.getValue()).setItems(data);
                return;
            }
            // No records yet: show the empty state instead of the list
            fragment.gRecordsState.setVisibility(View.VISIBLE);
            fragment.rvRecords.setVisibility(View.GONE);
            fragment.ivRecordsState.setImageResource(R.drawable.ic_no_content);
            stateText = fragment.tvRecordsState;
            // The empty case reuses the same no-record string as the pools section.
            textRes = R.string.no_liquidity_record;
        }
        // Text is resolved through the fragment's N and written once for every branch that reaches
        // here.
        stateText.setText(fragment.N(textRes));
    }
}
