/*
 * Drives the list area of an AssetL2NFTFragment from each observed Result2 in its Loading, Failure
 * and Success states. Loading swaps the list for a placeholder panel with loading text and an
 * animated image. Failure and Success both first end the pull-to-refresh animation. Success then
 * writes the item count to the balance text, hands the items to the NFT adapter, and shows either
 * the list or a no-records panel. A Failure carrying a MissingAccountError is drawn like an empty
 * Success with a balance of 0, while any other failure shows a short toast plus a network-error
 * panel. In every handled state the panel and the list are set as a pair, one visible and one
 * invisible.
 */
package app.asset.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.channel.utils.result.Result2;
import app.errors.MissingAccountError;
import org.meltanor.walletv3.R;

public final  class  LoadStateObserver implements androidx.lifecycle.Observer {
    
    public final AssetL2NFTFragment  fragment;
    
    public LoadStateObserver(AssetL2NFTFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onChanged (final Object result2) {
        AssetL2NFTFragment   fragment = this.fragment;
        Result2              result   = (Result2) result2;
        
        d.b0.c.l.e(fragment, "this$0");
        
        // Loading leaves the refresh layout, the balance and the adapter as they are, so the
        // previous items stay in the adapter while the panel hides them.
        if (result instanceof Result2.Loading) {
            View areaLoadState = fragment.areaLoadState;
            
            if (areaLoadState == null) {
                // If control gets past l, throw null raises a NullPointerException, so none of the
                // later views is touched when the panel is missing.
                d.b0.c.l.l("areaLoadState");
                throw null;
            }
            
            areaLoadState.setVisibility(View.VISIBLE);
            
            ViewGroup nestedView = fragment.rvAssets;
            
            if (nestedView == null) {
                d.b0.c.l.l("rvAssets");
                throw null;
            }
            
            nestedView.setVisibility(View.INVISIBLE);
            
            TextView tvLoadState = fragment.tvLoadState;
            
            if (tvLoadState == null) {
                d.b0.c.l.l("tvListLoad");
                throw null;
            }
            
            tvLoadState.setText(fragment.getString(R.string.loading_dots));
            
            // Animated GIF shown while the list is loading
            com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> request = com.bumptech.glide.Glide.with(fragment)
                    .asGif()
                    .load(R.drawable.loading);
            
            ImageView ivLoadState = fragment.ivLoadState;
            
            if (ivLoadState == null) {
                d.b0.c.l.l("ivListLoad");
                throw null;
            }
            
            // Glide loads the image asynchronously into the ImageView, so the animation may appear
            // after this method returns; Glide.with(fragment) ties the request to the fragment's
            // lifecycle.
            request.into(ivLoadState);
        }
        else if (result instanceof Result2.Failure) {
            Throwable ex = ((Result2.Failure) result).exception;
            
            SmartRefreshLayout refreshView = fragment.refreshView;
            
            if (refreshView == null) {
                d.b0.c.l.l("refreshView");
                throw null;
            }
            
            // The refresh animation is ended before the failure type is checked, so both failure
            // branches stop it.
            refreshView.finishRefresh();
            // A missing account is not shown as an error: the screen gets a balance of 0, an empty
            // adapter and the no-records panel, the same as a Success with zero items, and no
            // toast appears.
            if (ex instanceof MissingAccountError) {
                TextView tvBalance = fragment.tvBalance;
                
                if (tvBalance == null) {
                    d.b0.c.l.l("tvBalance");
                    throw null;
                }
                
                tvBalance.setText("0");
                
                // Clearing the adapter drops items left from an earlier Success, which would
                // otherwise come back when the list is shown again.
                fragment.getNftAdapter().setItems(java.util.Collections.emptyList());
                
                View areaLoadState = fragment.areaLoadState;
                
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                
                areaLoadState.setVisibility(View.VISIBLE);
                
                ViewGroup nestedView = fragment.rvAssets;
                
                if (nestedView == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                
                nestedView.setVisibility(View.INVISIBLE);
                
                ImageView  ivLoadState   = fragment.ivLoadState;
                int        resourceId    = R.drawable.ic_no_content;
                
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                
                ivLoadState.setImageResource(resourceId);
                
                TextView tvLoadState = fragment.tvLoadState;
                
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
                
                int stringId = R.string.no_records;
                
                tvLoadState.setText(fragment.getString(stringId));
            }
            else {
                String   exMessage  = ex.getMessage();
                // valid needs a non-null message and a false result from d.g0.g.q on it; otherwise
                // the toast falls back to the network_error string.
                boolean  valid      = exMessage != null && !d.g0.g.q(exMessage);
                String   message    = valid ? ex.getMessage() : fragment.getString(R.string.network_error);
                
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the failure arrives.
                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                
                View areaLoadState = fragment.areaLoadState;
                
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                
                areaLoadState.setVisibility(View.VISIBLE);
                
                ViewGroup nestedView = fragment.rvAssets;
                
                if (nestedView == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                
                nestedView.setVisibility(View.INVISIBLE);
                
                ImageView  ivLoadState   = fragment.ivLoadState;
                // This branch uses the network-error icon and text for every failure other than a
                // missing account, whatever message the toast showed.
                int        resourceId    = R.drawable.ic_network_error;
                
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                
                ivLoadState.setImageResource(resourceId);
                
                TextView tvLoadState = fragment.tvLoadState;
                
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
                
                int stringId = R.string.network_error;
                
                tvLoadState.setText(fragment.getString(stringId));
            }
        }
        else if (result instanceof Result2.Success) {
            SmartRefreshLayout refreshView = fragment.refreshView;
            
            if (refreshView == null) {
                d.b0.c.l.l("refreshView");
                throw null;
            }
            
            // Ending the refresh here stops the pull-to-refresh animation for empty results as
            // well.
            refreshView.finishRefresh();
            
            List data = (List) ((Result2.Success) result).data;
            
            TextView tvBalance = fragment.tvBalance;
            
            if (tvBalance == null) {
                d.b0.c.l.l("tvBalance");
                throw null;
            }
            
            // The balance text is the number of items, not a sum: a list of 5 entries shows 5, and
            // an empty list shows 0.
            tvBalance.setText(String.valueOf(data.size()));
            
            fragment.getNftAdapter().setItems(data);
            
            // Example: zero items shows the panel with the no-records text and icon; any positive
            // count hides the panel and shows the list.
            if (data.isEmpty()) {
                View areaLoadState = fragment.areaLoadState;
                
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                
                areaLoadState.setVisibility(View.VISIBLE);
                
                ViewGroup nestedView = fragment.rvAssets;
                
                if (nestedView == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                
                nestedView.setVisibility(View.INVISIBLE);
                
                TextView tvLoadState = fragment.tvLoadState;
                
                if (tvLoadState == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
                
                tvLoadState.setText(fragment.getString(R.string.no_records));
                
                ImageView ivLoadState  = fragment.ivLoadState;
                int       resourceId   = R.drawable.ic_no_content;
                
                if (ivLoadState == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                
                ivLoadState.setImageResource(resourceId);
            }
            else {
                View areaLoadState = fragment.areaLoadState;
                
                if (areaLoadState == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                
                // INVISIBLE keeps the panel's layout space instead of removing it as GONE would.
                areaLoadState.setVisibility(View.INVISIBLE);
                
                ViewGroup nestedView = fragment.rvAssets;
                
                if (nestedView == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                
                nestedView.setVisibility(View.VISIBLE);
            }
        }
    }
}
