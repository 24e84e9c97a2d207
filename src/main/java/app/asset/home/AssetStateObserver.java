/*
 * Renders the ERC20 fragment's asset page from an emitted pair whose first value is a Result2 and
 * whose second is a Boolean hide flag. The eye icon follows the flag on every update. The result
 * then selects the state: loading shows an animated GIF over an invisible list; failure stops the
 * pull-to-refresh and shows either an empty state or a network-error state; success stops the
 * refresh and writes the total balance. Every view is read from a field of the fragment, and a
 * null field ends the update with an exception.
 */
package app.asset.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.meltanor.walletv3.R;

import app.errors.MissingAccountError;
import app.repository.LayerBalance;
import app.ui.liquidity.AmountFormatter;
import java.math.RoundingMode;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import kotlin.collections.CollectionsKt;
import app.channel.utils.AccountPagePair;
import app.channel.utils.result.Result2;

public final class AssetStateObserver implements Observer {
    public final AssetL2ERC20Fragment fragment;

    public AssetStateObserver(AssetL2ERC20Fragment assetL2ERC20Fragment) {
        this.fragment = assetL2ERC20Fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AssetL2ERC20Fragment fragment = this.fragment;
        // The pair is cast without a check, and the casts below need first to be a Result2 and
        // second a Boolean.
        AccountPagePair accountPagePair = (AccountPagePair) o;
        d.b0.c.l.e(fragment, "this$0");
        ImageView ivHide = fragment.ivHide;
        if (ivHide == null) {
            d.b0.c.l.l("ivHide");
            throw null;
        }
        // ic_eye_close when hidden and ic_eye_open otherwise. This runs before the result switch,
        // so the icon updates in every state, loading included.
        ivHide.setImageResource(((Boolean) accountPagePair.second).booleanValue() ? R.drawable.ic_eye_close : R.drawable.ic_eye_open);
        Result2 result = (Result2) accountPagePair.first;
        // finishRefresh is not called in this branch; only Failure and Success call it.
        if (result instanceof Result2.Loading) {
            View areaLoadState = fragment.areaLoadState;
            if (areaLoadState == null) {
                d.b0.c.l.l("areaLoadState");
                throw null;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the load area shows while the list
            // stays hidden but keeps its space.
            areaLoadState.setVisibility(0);
            ViewGroup rvAssets = fragment.rvAssets;
            if (rvAssets == null) {
                d.b0.c.l.l("rvAssets");
                throw null;
            }
            rvAssets.setVisibility(4);
            // The loading drawable is played as a GIF through Glide, tied to the fragment's
            // lifecycle.
            RequestBuilder<GifDrawable> request = Glide.with(fragment).asGif().load(R.drawable.loading);
            ImageView ivLoadState = fragment.ivLoadState;
            if (ivLoadState == null) {
                d.b0.c.l.l("ivListLoad");
                throw null;
            }
            request.into(ivLoadState);
            TextView tvLoadState = fragment.tvLoadState;
            if (tvLoadState == null) {
                d.b0.c.l.l("tvListLoad");
                throw null;
            }
            tvLoadState.setText(fragment.getText(R.string.loading_dots));
        } else if (result instanceof Result2.Failure) {
            SmartRefreshLayout refreshLayout = fragment.refreshView;
            if (refreshLayout == null) {
                d.b0.c.l.l("refreshView");
                throw null;
            }
            refreshLayout.finishRefresh();
            Throwable exception = ((Result2.Failure) result).exception;
            TextView tvLoadState;
            int recordName;
            // A MissingAccountError is shown as empty data rather than as an error: no toast
            // appears, the balance shows text_none, the list is emptied, and the no-content image
            // appears with no_records.
            if (exception instanceof MissingAccountError) {
                TextView tvBalance = fragment.tvBalance;
                if (tvBalance == null) {
                    d.b0.c.l.l("tvBalance");
                    throw null;
                }
                tvBalance.setText(fragment.getString(R.string.text_none));
                // Clearing the adapter removes rows left from earlier data, so nothing remains
                // under the empty state.
                fragment.getAdapter().setItems(CollectionsKt.emptyList());
                View areaLoadState = fragment.areaLoadState;
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                areaLoadState.setVisibility(0);
                ViewGroup rvAssets = fragment.rvAssets;
                if (rvAssets == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                rvAssets.setVisibility(4);
                ImageView ivLoadState = fragment.ivLoadState;
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                ivLoadState.setImageResource(R.drawable.ic_no_content);
                // Both branches fill tvLoadState and recordName, and the text is set once after
                // the if.
                tvLoadState = fragment.tvLoadState;
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
                recordName = R.string.no_records;
            } else {
                // Other exceptions show a toast with their message. When the message is null, or
                // d.g0.g.q(message) returns true, the toast uses the network_error string instead.
                String message = exception.getMessage();
                boolean hasMessage = message != null && !d.g0.g.q(message);
                // The on-page label is network_error whatever the toast says. An exception with
                // the message "timeout" toasts "timeout" while the page reads network_error.
                recordName = R.string.network_error;
                String text = hasMessage ? exception.getMessage() : fragment.getString(R.string.network_error);
                Toast.makeText(fragment.requireActivity(), text, Toast.LENGTH_SHORT).show();
                // Unlike the missing-account case, the balance text and the adapter items are not
                // changed here.
                View areaLoadState = fragment.areaLoadState;
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                areaLoadState.setVisibility(0);
                ViewGroup rvAssets = fragment.rvAssets;
                if (rvAssets == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                rvAssets.setVisibility(4);
                ImageView ivLoadState = fragment.ivLoadState;
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                ivLoadState.setImageResource(R.drawable.ic_network_error);
                tvLoadState = fragment.tvLoadState;
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
            }
            tvLoadState.setText(fragment.getString(recordName));
        } else if (result instanceof Result2.Success) {
            SmartRefreshLayout refreshLayout = fragment.refreshView;
            if (refreshLayout == null) {
                d.b0.c.l.l("refreshView");
                throw null;
            }
            refreshLayout.finishRefresh();
            // On success, data is cast to LayerBalance and only its value is shown, as "$" plus
            // the value formatted with 2 and HALF_UP, or "****" when hidden. This branch does not
            // change the visibility of the load area or the list.
            LayerBalance layerBalance = (LayerBalance) ((Result2.Success) result).data;
            TextView tvBalance = fragment.tvBalance;
            if (tvBalance == null) {
                d.b0.c.l.l("tvBalance");
                throw null;
            }
            tvBalance.setText(((Boolean) accountPagePair.second).booleanValue() ? "****" : d.b0.c.l.j("$", AmountFormatter.formatDecimal(layerBalance.value, 2, RoundingMode.HALF_UP)));
        }
    }
}
