package app.deposit.flow;

import android.view.View;

import app.gas.popup.GasPopupFactory;
import app.repository.AccountRepository;
import d.b0.c.l;
import app.livedata.m_2;
import app.livedata.w_2;

/**
 * Confirm button: shows the mask, then opens the gas popup anchored to the bottom of the root
 * view.
 */
public final class TransactionConfirmClickListener implements View.OnClickListener {
    public final DepositFragment fragment;

    public TransactionConfirmClickListener(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public final void onClick(View view) {
        DepositFragment depositFragment = this.fragment;
        DepositFragment.DepositFragmentCompanion depositFragmentCompanion = DepositFragment.Companion;
        l.e(depositFragment, "this$0");
        View maskView = depositFragment.maskView;
        // A null mask means the view is not bound yet; l.l raises the error, and the throw is
        // never reached.
        if (maskView != null) {
            maskView.setVisibility(0);
            AccountRepository accountRepository = depositFragment.getViewModel().accountRepository;
            w_2 lifecycleOwner = depositFragment.P();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            // Success and failure callbacks come from this fragment; the final argument 64 is
            // passed through to the factory unchanged.
            GasPopupFactory.createPopup$default(GasPopupFactory.instance, accountRepository, m_2.b(lifecycleOwner), depositFragment, depositFragment.getViewModel().wallet, new PopupSuccessCallback(depositFragment), new PopupFailureCallback(depositFragment), null, 64)
                    .showAtLocation(depositFragment.rootView, 80, 0, 0);
            return;
        }
        l.l("vMask");
        throw null;
    }
}
