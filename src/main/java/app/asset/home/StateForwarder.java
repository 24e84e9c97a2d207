/*
 * Copies each Result2 it observes, unchanged, into the MediatorLiveData given at construction, so
 * observers of that mediator see the same sequence of states.
 */
package app.asset.home;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.channel.utils.result.Result2;


public final  class  StateForwarder implements Observer {
    
    public final MediatorLiveData output;
    
    public StateForwarder(MediatorLiveData output) {
        this.output = output;
    }
    
    @Override
    public final  void  onChanged (final Object x) {
        MutableLiveData state  = this.output;
        Result2       result = (Result2) x;
        
        d.b0.c.l.e(state, "$this_apply");
        
        // LiveData.setValue must be called on the main thread, so onChanged must only be invoked
        // there.
        state.setValue(result);
    }
}
