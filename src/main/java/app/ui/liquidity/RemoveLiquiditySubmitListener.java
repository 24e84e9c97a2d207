/*
 * Submits a liquidity removal on click, but only once a fee is available from the view model's
 * feeState.
 */
package app.ui.liquidity;

import android.view.View;

import app.repository.TokenBalance;
import app.result.Result;

public final class RemoveLiquiditySubmitListener implements View.OnClickListener {
  public final RemoveLiquidityFragment fragment;

  public RemoveLiquiditySubmitListener(RemoveLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    RemoveLiquidityFragment fragment = this.fragment;
    RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
    // The fee is taken as it stands at click time; nothing is reloaded here.
    Result<TokenBalance> feeResult = fragment.getViewModel().feeState.d();
    TokenBalance fee;
    // A missing state, or a state that gives null from ResultExt.dataOrNull, leaves fee null. The
    // click is then ignored.
    if (feeResult == null) {
      fee = null;
    } else {
      fee = ResultExt.dataOrNull(feeResult);
    }
    if (fee != null) {
      q.s.w_2 owner = fragment.P();
      // SubmitRemoveLiquidityCoroutine receives the fragment, the resolved fee and a null third
      // argument, and is passed to u1 along with the result of q.s.m_2.b applied to fragment.P().
      d.a.a.a.w0.m.n1.c.u1(q.s.m_2.b(owner), null, 0, new SubmitRemoveLiquidityCoroutine(fragment, fee, null), 3, null);
    }
  }
}
