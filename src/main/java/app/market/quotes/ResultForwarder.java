/*
 * Copies every Result2 the observed source emits onto the target MediatorLiveData unchanged,
 * including Loading and Failure values.
 */
package app.market.quotes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.channel.utils.result.Result2;

import d.b0.c.l;

public final class ResultForwarder implements Observer {
	public final MediatorLiveData target;
	public ResultForwarder(MediatorLiveData target) {
		this.target = target;
		
	}
	
	@Override
	public final void onChanged(Object value) {
		MutableLiveData target = this.target;
		Result2 result = (Result2) value;
		l.e(target, "$this_apply");
		// setValue must run on the main thread, which is where LiveData delivers observer
		// callbacks.
		target.setValue(result);
	}
}
