package app.ui.liquidity;

import app.result.Result;

public final class ClearOnResultObserver implements q.s.g0 {
  public final q.s.d0 target;

  public ClearOnResultObserver(q.s.d0 target) {
    this.target = target;
  }

  // Clears the value once the request has finished, successfully or not.
  @Override
  public final void a(Object obj) {
    q.s.f0 target = this.target;
    Result result = (Result) obj;
    // Loading and other states leave the value untouched.
    if (result instanceof Result.Success || result instanceof Result.Error) {
      target.l(null);
    }
  }
}
