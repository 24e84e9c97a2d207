package app.market.quotes;

import app.channel.utils.result.Result2;

import d.b0.c.l;

public final class ResultForwarder implements q.s.g0 {
	public final q.s.d0 target;
	public ResultForwarder(q.s.d0 target) {
		this.target = target;
		
	}
	
	@Override
	public final void a(Object value) {
		q.s.f0 target = this.target;
		Result2 result = (Result2) value;
		l.e(target, "$this_apply");
		// Any Result2 is passed on unchanged, including Loading and Failure values.
		target.l(result);
	}
}
