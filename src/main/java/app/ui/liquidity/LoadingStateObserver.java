package app.ui.liquidity;

import app.ui.loadlist.BaseFragment;

public final class LoadingStateObserver implements q.s.g0 {
  public final AddLiquidityFragment fragment;

  public LoadingStateObserver(AddLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(Object obj) {
    BaseFragment fragment = this.fragment;
    Boolean loading = (Boolean) obj;
    AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;
    // Unboxing throws if the emitted value is null.
    if (loading) {
      // Default arguments are used for the loading indicator.
      BaseFragment.showLoading$default(fragment, false, null, 3, null);
    } else {
      fragment.hideLoading();
    }
  }
}
