/*
 * Click handler that dismisses the gas popup of the EcoDepositFragment it was built with. It only
 * dismisses the popup and does not touch the mask view.
 */
package app.deposit.flow;

import android.view.View;

import d.b0.c.l;

// CS:OFF MagicNumber FOR 4 LINES
public final class DismissClickListener3 implements View.OnClickListener {
    public final EcoDepositFragment fragment;

    public DismissClickListener3(EcoDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        EcoDepositFragment fragment = this.fragment;

        int INITIAL_FLAG = EcoDepositFragment.INITIAL_FLAG;
        l.e(fragment, "this$0");

        fragment.getGasPopup().dismiss();
    }
}
