/*
 * Click handler that takes the DepositParams out of the captured result and passes a new
 * DepositSubmitCoroutine, built from the fragment and those params, to u1 together with the
 * fragment's lifecycle scope. The captured result must be a Success holding DepositParams, or the
 * cast in onClick throws ClassCastException.
 */
package app.deposit.flow;

import android.view.View;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;

public final class DepositSubmitListener implements View.OnClickListener {
        public final EcoDepositFragment fragment;

        public final Result2 result;

        @Override
        public final void onClick(View view) {
            EcoDepositFragment ecoDepositFragment = this.fragment;
            Result2 result2 = this.result;
            int i = EcoDepositFragment.INITIAL_FLAG;
            d.b0.c.l.e(ecoDepositFragment, "this$0");
            DepositParams depositParams = (DepositParams) ((Result2.Success) result2).data;
            d.a.a.a.w0.m.n1.c.u1(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(ecoDepositFragment), null, 0, new DepositSubmitCoroutine(ecoDepositFragment, depositParams), 3, null);
        }

        public DepositSubmitListener(EcoDepositFragment ecoDepositFragment, Result2 result2) {
            this.fragment = ecoDepositFragment;
            this.result = result2;
        }
    }
