/*
 * Shows or hides the fragment's loading indicator from each Boolean it receives.
 */
package app.ui.liquidity;

import androidx.lifecycle.Observer;

import app.ui.loadlist.BaseFragment;

public final class LoadingStateObserver implements Observer {
  public final AddLiquidityFragment fragment;

  public LoadingStateObserver(AddLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    BaseFragment fragment = this.fragment;
    // A null value would throw here when it is unboxed, so only true or false may arrive.
    Boolean loading = (Boolean) obj;
    AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
    if (loading) {
      fragment.showLoading();
    } else {
      fragment.hideLoading();
    }
  }
}
