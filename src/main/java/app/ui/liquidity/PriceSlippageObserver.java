/*
 * Writes each slippage string it receives into the remove-liquidity fragment's slippage text view.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import android.widget.TextView;

public final class PriceSlippageObserver implements Observer {
  public final RemoveLiquidityFragment fragment;

  public PriceSlippageObserver(RemoveLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    RemoveLiquidityFragment fragment = this.fragment;
    String slippage = (String) obj;
    RemoveLiquidityFragment.Companion companion = RemoveLiquidityFragment.Companion;
    TextView tvSlippage = fragment.tvSlippage;
    // The text is set as it arrives, with no formatting here; a null value is passed straight to
    // setText.
    tvSlippage.setText(slippage);
  }
}
