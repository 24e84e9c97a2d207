/*
 * Casts each value passed to a to Result and hands it, unchanged, to the target's l method.
 */
package app.ui.liquidity;

import app.result.Result;

public final class PassThroughStateObserver implements q.s.g0 {
  public final q.s.d0 target;

  public PassThroughStateObserver(q.s.d0 target) {
    this.target = target;
  }

  @Override
  public final void a(Object obj) {
    q.s.f0 target = this.target;
    Result result = (Result) obj;
    target.l(result);
  }
}
