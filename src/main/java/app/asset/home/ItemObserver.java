/*
 * Converts each Resource it receives with FormatUtils.toState and passes the result to l on the
 * output object given at construction.
 */
package app.asset.home;

import app.channel.utils.Resource;
import app.ui.liquidity.FormatUtils;

public final  class  ItemObserver implements q.s.g0 {
    
    public final q.s.d0  output;
    
    public ItemObserver(q.s.d0 output) {
        this.output = output;
    }
    
    @Override
    public final  void  a (final Object x) {
        q.s.f0     state = this.output;
        Resource   item  = (Resource) x;
        
        d.b0.c.l.e(state, "$this_apply");
        d.b0.c.l.d(item, "it");
        
        state.l(FormatUtils.toState(item));
    }
}
