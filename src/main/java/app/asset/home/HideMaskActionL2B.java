/*
 * Takes no arguments, sets the AssetL2NFTFragment's vMask view to INVISIBLE and returns Unit, so
 * the mask keeps its layout space.
 */
package app.asset.home;

import android.view.View;

public final  class  HideMaskActionL2B extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    
    public final AssetL2NFTFragment  fragment;
    
    public HideMaskActionL2B(AssetL2NFTFragment fragment) {
        super(0);
        
        this.fragment = fragment;
    }
    
    @Override
    public kotlin.Unit invoke() {
        View vMask = this.fragment.vMask;
        
        // A null vMask reaches l, and if control gets past it, throw null raises a
        // NullPointerException.
        if (vMask == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        
        vMask.setVisibility(View.INVISIBLE);
        
        return kotlin.Unit.INSTANCE;
    }
}
