package app.ui.loadlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import java.util.List;

import org.meltanor.walletv3.R;

import app.channel.utils.result.Result2;
import app.ui.BaseItemAdapter;

/**
 * Renders each Result2 emitted for a BaseLoadListFragment2 list. Every result first stops both
 * refresh animations. Loading, Failure and an empty Success each show the load-state panel with
 * their own image and caption, with the list made invisible. A non-empty Success hides the panel
 * and passes the data to the adapter through BaseItemAdapter.setItems. The panel, image and
 * caption are fragment fields that must be set before the first emission.
 */
public final class RefreshingObserver implements Observer<Result2<?>> {
    public final BaseLoadListFragment2 fragment;

    public RefreshingObserver(BaseLoadListFragment2 baseLoadListFragment2) {
        this.fragment = baseLoadListFragment2;
    }

    @Override // q.s.g0
    public final void onChanged(Result2<?> obj) {
        BaseLoadListFragment2 fragment = this.fragment;
        Result2 result = obj;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.d(result, "result");
        // Both animations are stopped for every result, Loading included, so whichever gesture
        // started the request is ended here.
        fragment.getVRefresh().finishRefresh();
        fragment.getVRefresh().finishLoadMore();
        // Cases are checked in the order Loading, Failure, Success; any other Result2 subtype only
        // stops the animations and leaves the views as they were.
        if (result instanceof Result2.Loading) {
            // 4 is View.INVISIBLE: the list stays laid out but is not drawn while the panel shows.
            fragment.getListView().setVisibility(4);
            View vLoadState = fragment.vLoadState;
            if (vLoadState == null) {
                d.b0.c.l.l("vLoadState");
                throw null;
            }
            // 0 is View.VISIBLE.
            vLoadState.setVisibility(0);
            // Glide.with(fragment) binds the request to the fragment's lifecycle, so the GIF load
            // is paused or cleared along with the fragment.
            com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> request = Glide.with(fragment).asGif().load(R.drawable.loading);
            ImageView ivLoadState = fragment.ivLoadState;
            if (ivLoadState == null) {
                d.b0.c.l.l("ivLoadState");
                throw null;
            }
            request.into(ivLoadState);
            TextView tvLoadState = fragment.tvLoadState;
            if (tvLoadState == null) {
                d.b0.c.l.l("tvLoadState");
                throw null;
            }
            tvLoadState.setText(fragment.getString(R.string.loading_dots));
        } else if (result instanceof Result2.Failure) {
            fragment.getListView().setVisibility(4);
            View vLoadState = fragment.vLoadState;
            if (vLoadState == null) {
                d.b0.c.l.l("vLoadState");
                throw null;
            }
            vLoadState.setVisibility(0);
            ImageView ivLoadState = fragment.ivLoadState;
            if (ivLoadState == null) {
                d.b0.c.l.l("ivLoadState");
                throw null;
            }
            // Failure uses a static error image and a network-error caption in the same panel as
            // Loading.
            ivLoadState.setImageResource(R.drawable.ic_network_error);
            TextView tvLoadState = fragment.tvLoadState;
            if (tvLoadState == null) {
                d.b0.c.l.l("tvLoadState");
                throw null;
            }
            tvLoadState.setText(fragment.getString(R.string.network_error));
        } else if (result instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) result;
            // data is cast to List without a check, so a Success carrying anything else throws
            // ClassCastException; an empty list is shown as the no-records state.
            if (((List) success.data).isEmpty()) {
                fragment.getListView().setVisibility(4);
                View vLoadState = fragment.vLoadState;
                if (vLoadState == null) {
                    d.b0.c.l.l("vLoadState");
                    throw null;
                }
                vLoadState.setVisibility(0);
                ImageView ivLoadState = fragment.ivLoadState;
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivLoadState");
                    throw null;
                }
                ivLoadState.setImageResource(R.drawable.ic_no_content);
                TextView tvLoadState = fragment.tvLoadState;
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvLoadState");
                    throw null;
                }
                tvLoadState.setText(fragment.getString(R.string.no_records));
            } else {
                View vLoadState = fragment.vLoadState;
                if (vLoadState == null) {
                    d.b0.c.l.l("vLoadState");
                    throw null;
                }
                // INVISIBLE rather than GONE, so the panel keeps its space in the layout while the
                // list is shown.
                vLoadState.setVisibility(4);
                fragment.getListView().setVisibility(0);
                // A mask of 2 makes setItems pick Notifier.INSTANCE (2 & 2 is non-zero), so the
                // adapter's list is replaced and notifyDataSetChanged redraws every row.
                BaseItemAdapter.setItems(fragment.getListAdapter(), (List) success.data, null, 2, null);
            }
        }
    }
}
