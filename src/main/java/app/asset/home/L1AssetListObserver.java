/*
 * Shows the asset list of an AssetL1Fragment from each observed Result2. On Success the items go
 * to the fragment's asset adapter, and then either the list or an empty-state panel is made
 * visible. Any other Result2 state leaves the views unchanged. The panel and the list are toggled
 * together, so exactly one of them is visible after a Success.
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

public final  class  L1AssetListObserver implements Observer {
    
    public final AssetL1Fragment  fragment;
    
    public L1AssetListObserver(AssetL1Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onChanged (final Object result2) {
        AssetL1Fragment  fragment = this.fragment;
        Result2          result   = (Result2) result2;
        
        d.b0.c.l.e(fragment, "this$0");
        
        if (result instanceof Result2.Success) {
            List data = (List) ((Result2.Success) result).data;
            
            // The adapter gets the list even when it is empty, so rows from an earlier result are
            // replaced.
            fragment.getAssetAdapter().setItems(data);
            
            // Example: zero items shows the panel with the no-records text and icon, while two
            // items hide the panel and show the list.
            if (data.isEmpty()) {
                View loadStateArea = fragment.loadStateArea;
                
                if (loadStateArea == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                
                loadStateArea.setVisibility(View.VISIBLE);
                
                ViewGroup assetList = fragment.assetList;
                
                if (assetList == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                
                // INVISIBLE, not GONE, keeps the list's layout space while the panel covers the
                // empty state.
                assetList.setVisibility(View.INVISIBLE);
                
                TextView loadStateText = fragment.loadStateText;
                
                if (loadStateText == null) {
                    d.b0.c.l.l("tvListLoad");
                    throw null;
                }
                
                loadStateText.setText(fragment.getString(R.string.no_records));
                
                ImageView loadStateIcon = fragment.loadStateIcon;
                int       resourceId    = R.drawable.ic_no_content;
                
                if (loadStateIcon == null) {
                    d.b0.c.l.l("ivListLoad");
                    throw null;
                }
                
                loadStateIcon.setImageResource(resourceId);
            }
            else {
                View loadStateArea = fragment.loadStateArea;
                
                if (loadStateArea == null) {
                    d.b0.c.l.l("areaLoadState");
                    throw null;
                }
                
                loadStateArea.setVisibility(View.INVISIBLE);
                
                ViewGroup assetList = fragment.assetList;
                
                if (assetList == null) {
                    d.b0.c.l.l("rvAssets");
                    throw null;
                }
                
                assetList.setVisibility(View.VISIBLE);
            }
        }
    }
}
