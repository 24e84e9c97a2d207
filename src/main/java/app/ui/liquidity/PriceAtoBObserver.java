package app.ui.liquidity;

import android.widget.TextView;

public final class PriceAtoBObserver implements q.s.g0 {
  public final RemoveLiquidityFragment fragment;

  public PriceAtoBObserver(RemoveLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Object obj) {
    RemoveLiquidityFragment fragment = this.fragment;
    String price = (String) obj;
    RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
    TextView tvPriceAtoB = fragment.tvPriceAtoB;
    // Writes the formatted price string as received, with no formatting here.
    tvPriceAtoB.setText(price);
  }
}
