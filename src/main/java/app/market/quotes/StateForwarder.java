package app.market.quotes;

import d.b0.c.l;

public final class StateForwarder implements q.s.g0 {
	public final q.s.d0 target;
	public StateForwarder(q.s.d0 target) {
		this.target = target;
		
	}
	
	@Override
	public final void a(Object value) {
		q.s.f0 target = this.target;
		QuotesQuery state = (QuotesQuery) value;
		l.e(target, "$this_apply");
		// Every received query is handed on unchanged, with no filtering.
		target.l(state);
	}
}
