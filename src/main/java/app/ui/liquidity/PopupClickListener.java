/*
 * On click, dims the add-liquidity screen with its mask view and opens the slippage popup, pinned
 * to the bottom of the activity's content view.
 */
package app.ui.liquidity;

import android.view.Gravity;
import android.view.View;

import app.repository.AccountRepository;
import app.ui.popup.slippage.SlippagePopupHelper;

public final class PopupClickListener implements View.OnClickListener {
  public final AddLiquidityFragment fragment;

  public PopupClickListener(AddLiquidityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    AddLiquidityFragment fragment = this.fragment;
    AddLiquidityFragment.Companion companion = AddLiquidityFragment.Companion;

    View content = fragment.requireActivity().getWindow().findViewById(android.R.id.content);
    // When the activity window has no content view, the click does nothing and the mask stays as
    // it was.
    if (content != null) {
      View vMask = fragment.vMask;
      // The mask is made visible before the popup opens, so it is already in place when the popup
      // appears.
      vMask.setVisibility(View.VISIBLE);

      AccountRepository accountRepository = fragment
          .getViewModel()
          .accountRepository;
      android.app.Activity activity = fragment.requireActivity();

      // The popup receives the view model's account repository, the activity, and a
      // HideAddMaskAction built on this fragment. BOTTOM gravity with zero x and y offsets places
      // it flush with the bottom edge.
      SlippagePopupHelper
          .createSlippagePopup(
              accountRepository,
              activity,
              new HideAddMaskAction(fragment))

          .showAtLocation(
              content,
              Gravity.BOTTOM,
              0,
              0);
    }
  }
}
