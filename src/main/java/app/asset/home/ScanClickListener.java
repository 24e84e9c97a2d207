/*
 * Starts the AssetL1Fragment's scan launcher each time the bound view is clicked.
 */
package app.asset.home;

import android.view.View;
import androidx.activity.result.ActivityResultLauncher;

public final  class  ScanClickListener implements View.OnClickListener {
    
    public final AssetL1Fragment  fragment;
    
    public ScanClickListener(AssetL1Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onClick (final View view) {
        AssetL1Fragment fragment = this.fragment;
        
        d.b0.c.l.e(fragment, "this$0");
        
        // scanLauncher must be registered before the first click; if it is null and control gets
        // past l, throw null raises a NullPointerException.
        ActivityResultLauncher<Void> scanLauncher = fragment.scanLauncher;
        
        if (scanLauncher == null) {
            d.b0.c.l.l("scanLauncher");
            throw null;
        }
        
        // The launcher's input type is Void, so null is the only value it can be given.
        scanLauncher.launch(null);
    }
}
