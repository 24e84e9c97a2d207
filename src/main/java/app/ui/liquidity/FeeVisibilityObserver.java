package app.ui.liquidity;

import java.math.BigDecimal;

import android.view.View;

import app.result.Result;
import org.meltanor.walletv3.app.data.TransFee;

public final class FeeVisibilityObserver implements q.s.g0 {
  public final q.s.d0 target;

  public FeeVisibilityObserver(q.s.d0 target) {
    this.target = target;
  }

  @Override
  public final void a(Object obj) {
    q.s.f0 target = this.target;
    Result result = (Result) obj;
    if (result instanceof Result.Success) {
      // The fee row is shown only when the add-liquidity fee is strictly positive; other results
      // leave it unchanged.
      target.l(((TransFee) ((Result.Success) result).data).getFeeAddLiquidity().compareTo(BigDecimal.ZERO) == 1
          ? View.VISIBLE : View.GONE);
    }
  }
}
