/*
 * Maps each Result2 of quote items onto the fragment's views: Loading and Failure hide the list
 * and show the load state area with a GIF or an error icon, while Success shows the list, fills
 * the adapter and falls back to an empty-state message when there are no items. Failure and
 * Success both notify a parent fragment that implements Callback, and Failure also shows a toast.
 * Any other Result2 type leaves the views as they are.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.channel.utils.result.Result2;
import app.ui.Callback;
import app.ui.BaseListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import d.b0.c.l;

import java.util.List;

import org.meltanor.walletv3.R;

/**
 * Shows the loading, error, empty or filled state of the favourite quotes list.
 */
public final class LoadStateObserver implements Observer {

	public final FavoriteQuotesFragment fragment;

	@Override
	public final void onChanged(Object arg0) {
		FavoriteQuotesFragment fragment = this.fragment;
		Result2<List<QuoteItem>> it = (Result2<List<QuoteItem>>) arg0;
		int defaultSort = FavoriteQuotesFragment.DEFAULT_SORT;
		l.e(fragment, "this$0");
		if (it instanceof Result2.Loading) {
			ViewGroup list = fragment.rvList;
			if (list == null) {
				l.l("rvList");
				throw null;
			}
			// 4 is View.INVISIBLE and 0 is View.VISIBLE, so the list keeps its layout space while
			// the load state area covers it.
			list.setVisibility(4);
			View loadStateArea = fragment.areaLoadState;
			if (loadStateArea == null) {
				l.l("areaLoadState");
				throw null;
			}
			loadStateArea.setVisibility(0);
			// Glide loads the animated loading drawable into the state icon, and
			// Glide.with(fragment) ties the request to the fragment's lifecycle.
			RequestBuilder<GifDrawable> request = Glide.with(fragment).asGif().load(R.drawable.loading);
			ImageView loadStateIcon = fragment.ivLoadState;
			if (loadStateIcon == null) {
				l.l("ivLoadState");
				throw null;
			}
			request.into(loadStateIcon);
			TextView loadStateText = fragment.tvLoadState;
			if (loadStateText == null) {
				l.l("tvLoadState");
				throw null;
			}
			loadStateText.setText(fragment.getString(R.string.loading_dots));
		}
		else if (it instanceof Result2.Failure) {
			ViewGroup list = fragment.rvList;
			if (list == null) {
				l.l("rvList");
				throw null;
			}
			list.setVisibility(4);
			View loadStateArea = fragment.areaLoadState;
			if (loadStateArea == null) {
				l.l("areaLoadState");
				throw null;
			}
			loadStateArea.setVisibility(0);
			ImageView loadStateIcon = fragment.ivLoadState;
			if (loadStateIcon == null) {
				l.l("ivLoadState");
				throw null;
			}
			loadStateIcon.setImageResource(R.drawable.ic_network_error);
			TextView loadStateText = fragment.tvLoadState;
			if (loadStateText == null) {
				l.l("tvLoadState");
				throw null;
			}
			loadStateText.setText(fragment.getString(R.string.network_error));
			Fragment parent = fragment.getParentFragment();
			// The parent is told the load ended only when it implements Callback; other parents
			// are skipped.
			Callback callback = parent instanceof Callback ? (Callback) parent : null;
			if (callback != null) {
				callback.invoke();
			}
			String message = ((Result2.Failure) it).exception.getMessage();
			// An exception without a message still produces a short toast with a fixed text.
			fragment.showToast(message == null ? "unknown error" : message, Toast.LENGTH_SHORT);
		}
		else if (it instanceof Result2.Success) {
			// Here the parent is notified before the views change, whereas the failure branch
			// notifies it after them.
			Fragment parent = fragment.getParentFragment();
			Callback callback = parent instanceof Callback ? (Callback) parent : null;
			if (callback != null) {
				callback.invoke();
			}
			ViewGroup list = fragment.rvList;
			if (list == null) {
				l.l("rvList");
				throw null;
			}
			list.setVisibility(0);
			View loadStateArea = fragment.areaLoadState;
			if (loadStateArea == null) {
				l.l("areaLoadState");
				throw null;
			}
			loadStateArea.setVisibility(4);
			((BaseListAdapter) fragment.adapterLazy.getValue()).setItems((List<QuoteItem>) ((Result2.Success) it).data);
			// An empty list undoes the visibility just set and reuses the load state area for the
			// no-content icon and message.
			if (((List<QuoteItem>) ((Result2.Success) it).data).isEmpty()) {
				ViewGroup emptyList = fragment.rvList;
				if (emptyList == null) {
					l.l("rvList");
					throw null;
				}
				emptyList.setVisibility(4);
				View emptyArea = fragment.areaLoadState;
				if (emptyArea == null) {
					l.l("areaLoadState");
					throw null;
				}
				emptyArea.setVisibility(0);
				ImageView emptyIcon = fragment.ivLoadState;
				if (emptyIcon == null) {
					l.l("ivLoadState");
					throw null;
				}
				emptyIcon.setImageResource(R.drawable.ic_no_content);
				TextView emptyText = fragment.tvLoadState;
				if (emptyText == null) {
					l.l("tvLoadState");
					throw null;
				}
				emptyText.setText(fragment.getString(R.string.no_records));
			}
		}
	}

	public LoadStateObserver(FavoriteQuotesFragment fragmentRef) {
		this.fragment = fragmentRef;
	}
}
