package app.deposit.flow;

import android.view.View;

import app.repository.AccountRepository;
import app.gas.popup.TokenSelectPopupHelper;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final ClassicDepositFragment dialog;

    @Override
    public final void onClick(View v) {
        ClassicDepositFragment this$0 = this.dialog;
        int i = ClassicDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        // The mask becomes visible before the popup opens; a missing mask throws before any popup
        // is created.
        View maskView = this$0.maskView;
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
            TokenSelectPopupHelper tokenSelectPopupHelper = TokenSelectPopupHelper.instance;
            AccountRepository accountRepository = this$0.getViewModel().accountRepository;
            q.s.w_2 viewLifecycleOwner = this$0.P();
            d.b0.c.l.d(viewLifecycleOwner, "viewLifecycleOwner");
            // A new popup is created on every click. 80 is Gravity.BOTTOM, so it appears at the
            // bottom of the window containing anchorView, with no offset.
            TokenSelectPopupHelper.createPopup$default(tokenSelectPopupHelper, accountRepository, q.s.m_2.b(viewLifecycleOwner), this$0, this$0.getViewModel().tokenRepository, new DepositTokenHandler(this$0), new DepositMaskHideCallback(this$0), null, 64).showAtLocation(this$0.anchorView, 80, 0, 0);
        } else {
            d.b0.c.l.l("vMask");
            throw null;
        }
    }

    public ShowPopupClickListener(ClassicDepositFragment dialog) {
        this.dialog = dialog;
    }
}
