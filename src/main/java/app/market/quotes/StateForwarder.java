/*
 * Copies every QuotesQuery the observed source emits onto the target MediatorLiveData as is, so
 * target follows that source's latest query.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import d.b0.c.l;

public final class StateForwarder implements Observer {
	public final MediatorLiveData target;
	public StateForwarder(MediatorLiveData target) {
		this.target = target;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		MutableLiveData target = this.target;
		QuotesQuery state = (QuotesQuery) value;
		l.e(target, "$this_apply");
		target.setValue(state);
	}
}
