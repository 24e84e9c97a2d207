package app.deposit.flow;

import android.view.View;

import app.gas.popup.GasPopupFactory;
import app.repository.AccountRepository;
import d.b0.c.l;
import app.livedata.m_2;
import app.livedata.w_2;

/**
 * Opens the gas popup for the eco deposit flow, with the mask shown behind it.
 */
public final class WithdrawSubmitClickListener implements View.OnClickListener {
    public final EcoDepositFragment fragment;

    public WithdrawSubmitClickListener(EcoDepositFragment ecoDepositFragment) {
        this.fragment = ecoDepositFragment;
    }

    @Override
    public final void onClick(View view) {
        EcoDepositFragment ecoDepositFragment = this.fragment;
        int i = EcoDepositFragment.INITIAL_FLAG;
        l.e(ecoDepositFragment, "this$0");
        View maskView = ecoDepositFragment.maskView;
        // A null mask view triggers the l.l error, so the popup is never shown unbound.
        if (maskView != null) {
            maskView.setVisibility(0);
            AccountRepository accountRepository = ecoDepositFragment.getViewModel().accountRepository;
            w_2 lifecycleOwner = ecoDepositFragment.P();
            l.d(lifecycleOwner, "viewLifecycleOwner");
            // Passes tokenRepo, not a wallet, along with a filter job that has no coroutine
            // continuation.
            GasPopupFactory.instance.createPopup(accountRepository, m_2.b(lifecycleOwner), ecoDepositFragment, ecoDepositFragment.getViewModel().tokenRepo, new TransferTokenHandler(ecoDepositFragment), new TransferMaskHideCallback(ecoDepositFragment), new EcoTokenFilterJob(ecoDepositFragment, null))
                    .showAtLocation(ecoDepositFragment.rootView, 80, 0, 0);
            return;
        }
        l.l("vMask");
        throw null;
    }
}
