/*
 * Writes each price string it receives into the remove-liquidity fragment's A-to-B price text
 * view.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;

public final class PriceAtoBObserver implements Observer {
  public final RemoveLiquidityFragment fragment;

  public PriceAtoBObserver(RemoveLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    RemoveLiquidityFragment fragment = this.fragment;
    String price = (String) obj;
    RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
    TextView tvPriceAtoB = fragment.tvPriceAToB;
    // The string is shown as it arrives, with no formatting here; a null value is passed straight
    // to setText.
    tvPriceAtoB.setText(price);
  }
}
