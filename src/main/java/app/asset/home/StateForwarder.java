package app.asset.home;

import app.channel.utils.result.Result2;

/**
 * Passes each Result2 to output unchanged.
 */
public final  class  StateForwarder implements q.s.g0 {
    
    public final q.s.d0  output;
    
    public StateForwarder(q.s.d0 output) {
        this.output = output;
    }
    
    @Override
    public final  void  a (final Object x) {
        q.s.f0        state  = this.output;
        // A value that is not a Result2 fails this cast with ClassCastException.
        Result2       result = (Result2) x;
        
        d.b0.c.l.e(state, "$this_apply");
        
        state.l(result);
    }
}
