package app.asset.home;

/**
 * Receives the scanned String and passes it into a new ScanResultCoroutine for this fragment.
 */
public final  class  ScanResultCallback implements q.a.e.b_2 {
    
    public final AssetL1Fragment  fragment;
    
    public ScanResultCallback(AssetL1Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final  void  a (final Object x) {
        AssetL1Fragment fragment = this.fragment;
        // A value that is not a String fails this cast with ClassCastException.
        String          it       = (String) x;
        
        d.b0.c.l.e(fragment, "this$0");
        
        d.b0.c.l.d(it, "it");
        
        q.s.w_2  viewLifecycleOwner = fragment.P();
        
        d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
        
        // Each scan result builds its own coroutine holding both the fragment and the scanned
        // text.
        d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(viewLifecycleOwner), null, 0, new ScanResultCoroutine(fragment, it, null), 3, null);
    }
}
