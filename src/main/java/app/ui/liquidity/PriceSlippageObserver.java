package app.ui.liquidity;

import android.widget.TextView;

public final class PriceSlippageObserver implements q.s.g0 {
  public final RemoveLiquidityFragment fragment;

  public PriceSlippageObserver(RemoveLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Object obj) {
    RemoveLiquidityFragment fragment = this.fragment;
    String slippage = (String) obj;
    RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
    TextView tvSlippage = fragment.tvSlippage;
    // Writes the slippage string as received, with no formatting here.
    tvSlippage.setText(slippage);
  }
}
