/*
 * Takes no arguments, sets the AssetL1Fragment's mask view to INVISIBLE and returns Unit, leaving
 * the mask's layout space in place.
 */
package app.asset.home;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class  HideMaskActionL1B extends Lambda<Unit> implements Function0<Unit> {
    
    public final AssetL1Fragment  fragment;
    
    public HideMaskActionL1B(AssetL1Fragment fragment) {
        super(0);
        
        this.fragment = fragment;
    }
    
    @Override
    public Unit invoke () {
        View maskView = this.fragment.maskView;
        
        // The mask field must already hold a view; if it is null and control gets past l, throw
        // null raises a NullPointerException.
        if (maskView == null) {
            d.b0.c.l.l("vMask");
            throw null;
        }
        
        maskView.setVisibility(View.INVISIBLE);
        
        return Unit.INSTANCE;
    }
}
