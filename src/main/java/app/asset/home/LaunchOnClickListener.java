/*
 * On each click, builds a new LaunchCoroutine for the AssetL2ERC20Fragment and hands it to u1,
 * together with a value derived from the fragment's P() result, so every click gets its own
 * LaunchCoroutine instance.
 */
package app.asset.home;

import android.view.View;

public final  class  LaunchOnClickListener implements View.OnClickListener {
    
    public final AssetL2ERC20Fragment  fragment;
    
    public LaunchOnClickListener(AssetL2ERC20Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  onClick (final View view) {
        AssetL2ERC20Fragment fragment = this.fragment;
        
        d.b0.c.l.e(fragment, "this$0");
        
        q.s.w_2  viewLifecycleOwner = fragment.P();
        
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), null, 0, new LaunchCoroutine(fragment, null), 3, null);
    }
}
