/*
 * Hides the fragment's mask view when b is called, then returns d.v_2.a.
 */
package app.ui.liquidity;

import android.view.View;

public final class HideMaskFunction extends d.b0.c.m_2 implements d.b0.b.a {
  public final AddLiquidityFragment fragment;

  public HideMaskFunction(AddLiquidityFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object b() {
    // The view is set to GONE, not INVISIBLE, so it takes no layout space.
    View vMask = fragment.vMask;
    vMask.setVisibility(View.GONE);
    return d.v_2.a;
  }
}
