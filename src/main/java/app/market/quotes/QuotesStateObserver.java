/*
 * Mirrors a Result2 load state on the quotes screen by switching between the list and a status
 * area. Loading shows an animated GIF with loading text, Failure shows an error image, text and a
 * toast, and Success fills the adapter. Failure and Success both call invoke on a parent fragment
 * that implements Callback. Other Result2 values match no branch and leave the screen as it is.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;

import android.view.View;

import android.widget.Toast;
import app.channel.utils.result.Result2;
import app.ui.BaseListAdapter;
import app.ui.Callback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.List;

import org.meltanor.walletv3.R;

public final class QuotesStateObserver implements Observer {
    public final QuotesFragment fragment;

    public QuotesStateObserver(QuotesFragment quotesFragment) {
        this.fragment = quotesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        QuotesFragment quotesFragment = this.fragment;
        Result2 result = (Result2) obj;
        if (result instanceof Result2.Loading) {
            quotesFragment.rvList.setVisibility(View.INVISIBLE);
            quotesFragment.areaLoadState.setVisibility(View.VISIBLE);
            // asGif decodes the loading drawable as a GifDrawable so that it animates inside
            // ivLoadState.
            RequestBuilder<GifDrawable> loadingRequest = Glide.with(quotesFragment).asGif().load(R.drawable.loading);
            loadingRequest.into(quotesFragment.ivLoadState);
            quotesFragment.tvLoadState.setText(quotesFragment.getString(R.string.loading_dots));
        } else if (result instanceof Result2.Failure) {
            quotesFragment.rvList.setVisibility(View.INVISIBLE);
            quotesFragment.areaLoadState.setVisibility(View.VISIBLE);
            quotesFragment.ivLoadState.setImageResource(R.drawable.ic_network_error);
            quotesFragment.tvLoadState.setText(quotesFragment.getString(R.string.network_error));
            Fragment parent = quotesFragment.getParentFragment();
            Callback refreshHost;
            // Only a Callback parent is told to finish. Any other value, including null, is
            // skipped.
            if (parent instanceof Callback) {
                refreshHost = (Callback) parent;
            } else {
                refreshHost = null;
            }
            if (refreshHost != null) {
                refreshHost.invoke();
            }
            String message = ((Result2.Failure) result).exception.getMessage();
            quotesFragment.showToast(message == null ? "unknown error" : message, Toast.LENGTH_SHORT);
        } else if (result instanceof Result2.Success) {
            // As on failure, the parent is invoked before the list is touched, so it is called
            // even when the items turn out empty.
            Fragment parent = quotesFragment.getParentFragment();
            Callback refreshHost;
            if (parent instanceof Callback) {
                refreshHost = (Callback) parent;
            } else {
                refreshHost = null;
            }
            if (refreshHost != null) {
                refreshHost.invoke();
            }
            quotesFragment.rvList.setVisibility(View.VISIBLE);
            quotesFragment.areaLoadState.setVisibility(View.INVISIBLE);
            BaseListAdapter<QuoteItem> adapter = quotesFragment.getQuotesAdapter();
            Result2.Success success = (Result2.Success) result;
            // Items are set even when the list is empty, so stale rows are replaced. data must be
            // a List, or the cast throws ClassCastException.
            adapter.setItems((List) success.data);
            // An empty result overrides the visibility just set. For example, zero quotes hide the
            // list and show the no-content image with the no-records text.
            if (((List) success.data).isEmpty()) {
                quotesFragment.rvList.setVisibility(View.INVISIBLE);
                quotesFragment.areaLoadState.setVisibility(View.VISIBLE);
                quotesFragment.ivLoadState.setImageResource(R.drawable.ic_no_content);
                quotesFragment.tvLoadState.setText(quotesFragment.getString(R.string.no_records));
            }
        }
    }
}
