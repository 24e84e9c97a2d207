/*
 * Shows the exception message of a failed deposit result as a toast on ClassicDepositFragment when
 * the bound view is tapped. The fragment and result are captured at construction, so the toast
 * reflects that result rather than any later one.
 */
package app.deposit.flow;

import android.view.View;

import app.channel.utils.result.Result2;
import app.transfer.ui.DepositParams;

import app.ui.loadlist.BaseFragment;

public final class ShowErrorClickListener implements View.OnClickListener {

    public final ClassicDepositFragment fragment;
    public final Result2 result;

    @Override
    public final void onClick(View v) {
        ClassicDepositFragment fragment = this.fragment;
        int INITIAL_FLAG = ClassicDepositFragment.INITIAL_FLAG;
        Result2 result = this.result;
        d.b0.c.l.e(fragment, "this$0");
        // result must be a Result2.Failure or the cast throws. A null message falls back to
        // "unknown error".
        String msg = ((Result2.Failure) result).exception.getMessage();
        fragment.showToast(msg == null ? "unknown error" : msg, 0);
    }

    public ShowErrorClickListener(ClassicDepositFragment fragment, Result2 result) {

        this.fragment = fragment;
        this.result = result;
    }
}
