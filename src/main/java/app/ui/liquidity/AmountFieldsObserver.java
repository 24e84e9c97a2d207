/*
 * Enables or disables both amount inputs of the add-liquidity fragment together from a Boolean
 * passed to a, and resets each input to "0" when disabling so that no stale amounts stay in them.
 */
package app.ui.liquidity;

import android.widget.EditText;

public final class AmountFieldsObserver implements q.s.g0 {
  public final AddLiquidityFragment fragment;

  public AmountFieldsObserver(AddLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Object obj) {
    AddLiquidityFragment fragment = this.fragment;
    // A null value would throw here when it is unboxed.
    Boolean enabled = (Boolean) obj;
    AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
    EditText etAmountA = fragment.etAmountA;
    etAmountA.setEnabled(enabled);
    EditText etAmountB = fragment.etAmountB;
    etAmountB.setEnabled(enabled);
    if (!enabled) {
      fragment.etAmountA.setText("0");
      fragment.etAmountB.setText("0");
    }
  }
}
