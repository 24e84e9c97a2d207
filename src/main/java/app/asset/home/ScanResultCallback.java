/*
 * Receives the string result of an activity launch and hands it, with the AssetL1Fragment, to
 * ScanResultCoroutineKt.scanResultCoroutine through u1 and the lifecycle scope of the fragment's
 * view.
 */
package app.asset.home;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final  class  ScanResultCallback implements ActivityResultCallback<String> {
    
    public final AssetL1Fragment  fragment;
    
    public ScanResultCallback(AssetL1Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onActivityResult (final String x) {
        AssetL1Fragment fragment = this.fragment;
        String          it       = (String) x;
        
        d.b0.c.l.e(fragment, "this$0");
        
        d.b0.c.l.d(it, "it");
        
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, and
        // androidx cancels the scope taken from it when that view lifecycle is destroyed.
        LifecycleOwner  viewLifecycleOwner = fragment.getViewLifecycleOwner();
        
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        
        d.a.a.a.w0.m.n1.c.u1(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, 0, (scope, continuation) -> ScanResultCoroutineKt.scanResultCoroutine(fragment, it, continuation), 3, null);
    }
}
