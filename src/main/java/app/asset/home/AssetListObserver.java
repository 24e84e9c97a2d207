/*
 * Shows the asset list of an AssetL2ERC20Fragment from each observed Result2. On Success the items
 * go to the fragment's adapter, and then either the list or an empty-state panel is made visible.
 * Any other Result2 state leaves the views as they are. The panel and the list are set as a pair,
 * so exactly one of them is visible after a Success.
 */
package app.asset.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;
import org.meltanor.walletv3.R;

public final  class  AssetListObserver implements Observer {
    
    public final AssetL2ERC20Fragment  fragment;
    
    public AssetListObserver(AssetL2ERC20Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onChanged (final Object result2) {
        AssetL2ERC20Fragment  fragment = this.fragment;
        Result2               result   = (Result2) result2;
        
        d.b0.c.l.e(fragment, "this$0");
        
        if (result instanceof Result2.Success) {
            List data = (List) ((Result2.Success) result).data;
            
            // The adapter is updated even when the list is empty, so rows from an earlier result
            // do not stay in it.
            fragment.getAdapter().setItems(data);
            
            // Example: a Success holding zero items shows the panel with the no-records text and
            // icon, while one holding three items hides the panel and shows the list.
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
                
                // INVISIBLE rather than GONE keeps the list's layout space while the panel is
                // shown in its place.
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
