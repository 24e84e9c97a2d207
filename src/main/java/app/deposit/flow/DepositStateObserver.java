/*
 * Observes the deposit metadata Result2 for EcoDepositFragment and rewires the deposit button, gas
 * area and max label on each change. A Success binds listeners that carry that result, so each
 * click acts on the metadata of that emission. A Failure shows text_none as the gas text, makes
 * the button toast the error and takes away the other two views' actions. A value that is not a
 * Result2 makes the cast throw, while null matches neither branch and leaves the views as they
 * were.
 */
package app.deposit.flow;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.meltanor.walletv3.R;

import app.channel.utils.result.Result2;

public final class DepositStateObserver implements androidx.lifecycle.Observer {
    public final EcoDepositFragment fragment;
    @Override
    public final void onChanged(Object obj) {
        Result2 metaResult = (Result2)obj;
        EcoDepositFragment this$0 = this.fragment;
        int i = EcoDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        if (metaResult instanceof Result2.Success) {
            Button btnDeposit = this$0.depositButton;
            if (btnDeposit == null) {
                d.b0.c.l.l("btnDeposit");
                throw null;
            }
            // Views are rewired one by one, so if a later view is null, the earlier ones already
            // hold their new listeners when the method ends abnormally.
            btnDeposit.setOnClickListener(new DepositSubmitListener(this$0, metaResult));
            View areaGas = this$0.gasArea;
            if (areaGas == null) {
                d.b0.c.l.l("areaGas");
                throw null;
            }
            areaGas.setOnClickListener(new GasEstimateClickListener(this$0, metaResult));
            TextView tvMax = this$0.maxLabel;
            if (tvMax == null) {
                d.b0.c.l.l("tvMax");
                throw null;
            }
            tvMax.setOnClickListener(new MaxAmountClickListener2(metaResult, this$0));
        }
        if (metaResult instanceof Result2.Failure) {
            TextView tvGas = this$0.gasLabel;
            if (tvGas == null) {
                d.b0.c.l.l("tvGas");
                throw null;
            }
            tvGas.setText(this$0.getString(R.string.text_none));
            Button btnDeposit = this$0.depositButton;
            if (btnDeposit == null) {
                d.b0.c.l.l("btnDeposit");
                throw null;
            }
            btnDeposit.setOnClickListener(new ErrorClickListener(this$0, metaResult));
            View areaGas = this$0.gasArea;
            if (areaGas == null) {
                d.b0.c.l.l("areaGas");
                throw null;
            }
            // Removing the gas area listener keeps a tap from opening gas editing with metadata
            // from an earlier Success.
            areaGas.setOnClickListener(null);
            TextView tvMax = this$0.maxLabel;
            if (tvMax == null) {
                d.b0.c.l.l("tvMax");
                throw null;
            }
            // The max label gets the shared do-nothing listener rather than null, so its old
            // MaxAmountClickListener2 from a previous Success is replaced.
            tvMax.setOnClickListener(NoOpClickListener.INF);
        }
    }
    public DepositStateObserver(EcoDepositFragment ecoDepositFragment) {
        this.fragment = ecoDepositFragment;
    }
}
