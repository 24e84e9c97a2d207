/*
 * On click, shows the slippage popup and makes the fragment's mask view visible behind it. The
 * popup is built from the view model's account repository and the activity, with a
 * HideMaskOnCancel for this fragment.
 */
package app.swap.ui;

import androidx.fragment.app.FragmentActivity;

import android.view.View;

import app.repository.AccountRepository;
import app.ui.popup.slippage.SlippagePopupHelper;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final SwapFragment fragment;

    public ShowPopupClickListener(final SwapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final SwapFragment fragment = this.fragment;
        d.b0.c.l.e(fragment, "this$0");
        // android.R.id.content is the window's content root and serves as the anchor. When it is
        // missing, nothing happens, and the mask is not shown either.
        final View content = fragment.requireActivity().getWindow().findViewById(android.R.id.content);
        if (content != null) {
            final View mask = fragment.vMask;
            if (mask == null) {
                d.b0.c.l.l("vMask");
                throw null;
            }
            mask.setVisibility(0);
            final AccountRepository repository = fragment.getViewModel().getAccountRepo();
            final FragmentActivity activity = fragment.requireActivity();
            d.b0.c.l.d(activity, "requireActivity()");
            // Gravity 80 is Gravity.BOTTOM, so with offsets 0 and 0 the popup sits at the bottom
            // edge of the window.
            SlippagePopupHelper.createSlippagePopup(repository, activity, new HideMaskOnCancel(fragment)).showAtLocation(content, 80, 0, 0);
        }
    }
}
