/*
 * Click handler set on the EcoDepositFragment deposit button after metadata loading failed. It
 * shows the failure's exception message as a short toast.
 */
package app.deposit.flow;

import android.view.View;

import app.channel.utils.result.Result2;
import app.ui.loadlist.BaseFragment;

public final class ErrorClickListener implements View.OnClickListener {
    public final EcoDepositFragment fragment;
    public final Result2 state;
    @Override
    public final void onClick(View v) {
        EcoDepositFragment this$0 = this.fragment;
        Result2 metaResult = this.state;
        int i = EcoDepositFragment.INITIAL_FLAG;
        d.b0.c.l.e(this$0, "this$0");
        // The stored Result2 must be a Failure, as DepositStateObserver ensures; any other variant
        // makes this cast throw ClassCastException.
        Result2.Failure failure = (Result2.Failure)metaResult;
        String m = failure.exception.getMessage();
        // An exception without a message falls back to the fixed text "unknown error".
        if (m == null) {
            m = "unknown error";
        }
        this$0.showToast(m, android.widget.Toast.LENGTH_SHORT);
    }
    public ErrorClickListener(EcoDepositFragment ecoDepositFragment, Result2 metaResult) {
        this.fragment = ecoDepositFragment;
        this.state = metaResult;
    }
}
